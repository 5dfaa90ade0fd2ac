/*
 * Builds OrganiserApproveDistributorUseCase objects for Dagger by taking a repository from the
 * held provider and passing it to the use case constructor. Callers get the factory through create
 * and then call get for each new instance. newInstance skips the provider for callers that already
 * hold a repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository.OrganiserApproveDistributorRepository;

public final class OrganiserApproveDistributorUseCase_Factory implements Factory<OrganiserApproveDistributorUseCase> {
  /**
   * Queried once per get call, so each use case receives whatever instance this provider returns
   * at that moment.
   */
  private final Provider<OrganiserApproveDistributorRepository> repositoryProvider;

  public OrganiserApproveDistributorUseCase_Factory(
      Provider<OrganiserApproveDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserApproveDistributorUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserApproveDistributorUseCase_Factory create(
      Provider<OrganiserApproveDistributorRepository> repositoryProvider) {
    return new OrganiserApproveDistributorUseCase_Factory(repositoryProvider);
  }

  public static OrganiserApproveDistributorUseCase newInstance(
      OrganiserApproveDistributorRepository repository) {
    return new OrganiserApproveDistributorUseCase(repository);
  }
}
