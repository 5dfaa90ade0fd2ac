/*
 * Builds OrganiserTokenToggleStatusUseCase objects for Dagger. Each get() call pulls an
 * OrganiserTokenMenuRepository from the stored provider and passes it to the use case constructor
 * through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository.OrganiserTokenMenuRepository;

public final class OrganiserTokenToggleStatusUseCase_Factory implements Factory<OrganiserTokenToggleStatusUseCase> {
  private final Provider<OrganiserTokenMenuRepository> repositoryProvider;

  public OrganiserTokenToggleStatusUseCase_Factory(
      Provider<OrganiserTokenMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserTokenToggleStatusUseCase get() {
    // The provider is asked again on every call, so a new use case is returned each time. Whether
    // the repository is shared depends on how its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserTokenToggleStatusUseCase_Factory create(
      Provider<OrganiserTokenMenuRepository> repositoryProvider) {
    return new OrganiserTokenToggleStatusUseCase_Factory(repositoryProvider);
  }

  public static OrganiserTokenToggleStatusUseCase newInstance(
      OrganiserTokenMenuRepository repository) {
    return new OrganiserTokenToggleStatusUseCase(repository);
  }
}
