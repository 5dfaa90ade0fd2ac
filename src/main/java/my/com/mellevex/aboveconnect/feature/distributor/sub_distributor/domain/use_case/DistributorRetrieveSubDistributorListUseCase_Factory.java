/*
 * Builds DistributorRetrieveSubDistributorListUseCase instances for Dagger from a
 * DistributorSubDistributorRepository provider. get() resolves the repository and passes it to
 * newInstance, which calls the use case constructor; create() wraps a provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.repository.DistributorSubDistributorRepository;

public final class DistributorRetrieveSubDistributorListUseCase_Factory implements Factory<DistributorRetrieveSubDistributorListUseCase> {
  private final Provider<DistributorSubDistributorRepository> repositoryProvider;

  public DistributorRetrieveSubDistributorListUseCase_Factory(
      Provider<DistributorSubDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveSubDistributorListUseCase get() {
    // The repository is fetched at call time, not at construction, so each get() builds a fresh
    // use case around whatever the provider returns then.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveSubDistributorListUseCase_Factory create(
      Provider<DistributorSubDistributorRepository> repositoryProvider) {
    return new DistributorRetrieveSubDistributorListUseCase_Factory(repositoryProvider);
  }

  public static DistributorRetrieveSubDistributorListUseCase newInstance(
      DistributorSubDistributorRepository repository) {
    return new DistributorRetrieveSubDistributorListUseCase(repository);
  }
}
