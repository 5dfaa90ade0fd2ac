/*
 * Builds OrganiserTokenRetrieveEventUseCase objects for Dagger. Each get() call pulls an
 * OrganiserTokenMenuRepository from the stored provider and passes it to the use case constructor
 * through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository.OrganiserTokenMenuRepository;

public final class OrganiserTokenRetrieveEventUseCase_Factory implements Factory<OrganiserTokenRetrieveEventUseCase> {
  private final Provider<OrganiserTokenMenuRepository> repositoryProvider;

  public OrganiserTokenRetrieveEventUseCase_Factory(
      Provider<OrganiserTokenMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserTokenRetrieveEventUseCase get() {
    // The provider is asked again on every call, so a new use case is returned each time. Whether
    // the repository is shared depends on how its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserTokenRetrieveEventUseCase_Factory create(
      Provider<OrganiserTokenMenuRepository> repositoryProvider) {
    return new OrganiserTokenRetrieveEventUseCase_Factory(repositoryProvider);
  }

  public static OrganiserTokenRetrieveEventUseCase newInstance(
      OrganiserTokenMenuRepository repository) {
    return new OrganiserTokenRetrieveEventUseCase(repository);
  }
}
