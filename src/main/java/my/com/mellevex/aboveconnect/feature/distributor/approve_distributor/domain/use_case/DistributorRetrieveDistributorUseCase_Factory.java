/*
 * Supplies DistributorRetrieveDistributorUseCase objects to the dependency graph. It is built from
 * the same repository type as the approve use case, DistributorApproveDistributorRepository. The
 * factory stores a provider of that repository, and each get call pulls one from it and passes it
 * to newInstance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository.DistributorApproveDistributorRepository;

public final class DistributorRetrieveDistributorUseCase_Factory implements Factory<DistributorRetrieveDistributorUseCase> {
  private final Provider<DistributorApproveDistributorRepository> repositoryProvider;

  public DistributorRetrieveDistributorUseCase_Factory(
      Provider<DistributorApproveDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveDistributorUseCase get() {
    // A new use case is built on every call; if the repository provider is scoped, both the
    // retrieve and approve use cases can receive the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveDistributorUseCase_Factory create(
      Provider<DistributorApproveDistributorRepository> repositoryProvider) {
    return new DistributorRetrieveDistributorUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static DistributorRetrieveDistributorUseCase newInstance(
      DistributorApproveDistributorRepository repository) {
    return new DistributorRetrieveDistributorUseCase(repository);
  }
}
