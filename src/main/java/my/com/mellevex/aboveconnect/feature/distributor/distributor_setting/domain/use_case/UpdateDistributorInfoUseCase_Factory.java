/*
 * Lets Dagger build UpdateDistributorInfoUseCase objects, drawing the
 * DistributorInfoFormRepository from a provider at each get() and handing it to the constructor
 * through the static newInstance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository.DistributorInfoFormRepository;

public final class UpdateDistributorInfoUseCase_Factory implements Factory<UpdateDistributorInfoUseCase> {
  private final Provider<DistributorInfoFormRepository> repositoryProvider;

  public UpdateDistributorInfoUseCase_Factory(
      Provider<DistributorInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDistributorInfoUseCase get() {
    // Nothing is cached here; two get() calls make two use cases, each with whatever the
    // repository provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateDistributorInfoUseCase_Factory create(
      Provider<DistributorInfoFormRepository> repositoryProvider) {
    return new UpdateDistributorInfoUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so code already holding a repository can build the use case without any provider.
   */
  public static UpdateDistributorInfoUseCase newInstance(DistributorInfoFormRepository repository) {
    return new UpdateDistributorInfoUseCase(repository);
  }
}
