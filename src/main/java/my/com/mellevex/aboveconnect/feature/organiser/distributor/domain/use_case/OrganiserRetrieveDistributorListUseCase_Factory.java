/*
 * Supplies OrganiserRetrieveDistributorListUseCase objects to Dagger. The factory keeps a provider
 * of the distributor repository, and each get() takes a repository from that provider and passes
 * it to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.repository.OrganiserDistributorRepository;

public final class OrganiserRetrieveDistributorListUseCase_Factory implements Factory<OrganiserRetrieveDistributorListUseCase> {
  private final Provider<OrganiserDistributorRepository> repositoryProvider;

  public OrganiserRetrieveDistributorListUseCase_Factory(
      Provider<OrganiserDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveDistributorListUseCase get() {
    // A new use case is built on every call; whether the repository is shared depends on the
    // provider that was passed in.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveDistributorListUseCase_Factory create(
      Provider<OrganiserDistributorRepository> repositoryProvider) {
    return new OrganiserRetrieveDistributorListUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveDistributorListUseCase newInstance(
      OrganiserDistributorRepository repository) {
    return new OrganiserRetrieveDistributorListUseCase(repository);
  }
}
