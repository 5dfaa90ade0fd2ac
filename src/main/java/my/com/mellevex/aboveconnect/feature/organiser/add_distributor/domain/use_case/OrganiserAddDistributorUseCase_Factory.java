/*
 * Builds OrganiserAddDistributorUseCase for Dagger from a repository provider. Unlike the
 * no-argument factories, this one keeps the provider and asks it for a repository each time get
 * runs, so each use case gets whatever instance that provider yields.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.repository.OrganiserAddDistributorRepository;

public final class OrganiserAddDistributorUseCase_Factory implements Factory<OrganiserAddDistributorUseCase> {
  private final Provider<OrganiserAddDistributorRepository> repositoryProvider;

  public OrganiserAddDistributorUseCase_Factory(
      Provider<OrganiserAddDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserAddDistributorUseCase get() {
    // The repository is resolved on every call rather than when the factory is built, so the
    // lookup happens only when a use case is actually needed.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserAddDistributorUseCase_Factory create(
      Provider<OrganiserAddDistributorRepository> repositoryProvider) {
    return new OrganiserAddDistributorUseCase_Factory(repositoryProvider);
  }

  public static OrganiserAddDistributorUseCase newInstance(
      OrganiserAddDistributorRepository repository) {
    return new OrganiserAddDistributorUseCase(repository);
  }
}
