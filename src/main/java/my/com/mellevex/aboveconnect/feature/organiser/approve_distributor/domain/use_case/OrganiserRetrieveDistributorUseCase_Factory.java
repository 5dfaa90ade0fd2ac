/*
 * Builds OrganiserRetrieveDistributorUseCase objects from the same repository type that the
 * approve use case factory beside it uses. get asks the held provider for a repository on every
 * call and hands it to newInstance, which only calls the constructor. create is the static entry
 * point that wraps a provider.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository.OrganiserApproveDistributorRepository;

public final class OrganiserRetrieveDistributorUseCase_Factory implements Factory<OrganiserRetrieveDistributorUseCase> {
  private final Provider<OrganiserApproveDistributorRepository> repositoryProvider;

  public OrganiserRetrieveDistributorUseCase_Factory(
      Provider<OrganiserApproveDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveDistributorUseCase get() {
    // Nothing is cached here, so two get calls build two separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveDistributorUseCase_Factory create(
      Provider<OrganiserApproveDistributorRepository> repositoryProvider) {
    return new OrganiserRetrieveDistributorUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveDistributorUseCase newInstance(
      OrganiserApproveDistributorRepository repository) {
    return new OrganiserRetrieveDistributorUseCase(repository);
  }
}
