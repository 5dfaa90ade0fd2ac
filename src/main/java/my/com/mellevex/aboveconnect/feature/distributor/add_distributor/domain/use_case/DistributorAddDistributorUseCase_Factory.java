/*
 * Supplies DistributorAddDistributorUseCase objects to the dependency graph. The factory keeps a
 * provider of DistributorAddDistributorRepository, and each get call asks that provider for a
 * repository and passes it to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.repository.DistributorAddDistributorRepository;

public final class DistributorAddDistributorUseCase_Factory implements Factory<DistributorAddDistributorUseCase> {
  private final Provider<DistributorAddDistributorRepository> repositoryProvider;

  public DistributorAddDistributorUseCase_Factory(
      Provider<DistributorAddDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorAddDistributorUseCase get() {
    // Nothing is cached here, so every call builds a new use case; whether the repository is
    // shared is decided by its provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorAddDistributorUseCase_Factory create(
      Provider<DistributorAddDistributorRepository> repositoryProvider) {
    return new DistributorAddDistributorUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static DistributorAddDistributorUseCase newInstance(
      DistributorAddDistributorRepository repository) {
    return new DistributorAddDistributorUseCase(repository);
  }
}
