/*
 * Supplies DistributorApproveDistributorUseCase objects to the dependency graph. The factory
 * stores a provider of DistributorApproveDistributorRepository, and each get call pulls one
 * repository from it and passes it to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository.DistributorApproveDistributorRepository;

public final class DistributorApproveDistributorUseCase_Factory implements Factory<DistributorApproveDistributorUseCase> {
  private final Provider<DistributorApproveDistributorRepository> repositoryProvider;

  public DistributorApproveDistributorUseCase_Factory(
      Provider<DistributorApproveDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorApproveDistributorUseCase get() {
    // No instance is cached, so each call yields a new use case; whether the repository is shared
    // depends on its provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorApproveDistributorUseCase_Factory create(
      Provider<DistributorApproveDistributorRepository> repositoryProvider) {
    return new DistributorApproveDistributorUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static DistributorApproveDistributorUseCase newInstance(
      DistributorApproveDistributorRepository repository) {
    return new DistributorApproveDistributorUseCase(repository);
  }
}
