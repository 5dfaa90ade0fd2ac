/*
 * Builds ViewTokenEventUseCase objects for Dagger. The factory stores only the repository
 * provider. Each get() call asks that provider for a repository and passes it to newInstance,
 * which calls the constructor, so every call returns a new use case.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.repository.ViewTokenEventRepository;

public final class ViewTokenEventUseCase_Factory implements Factory<ViewTokenEventUseCase> {
  private final Provider<ViewTokenEventRepository> repositoryProvider;

  public ViewTokenEventUseCase_Factory(Provider<ViewTokenEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewTokenEventUseCase get() {
    // The repository is resolved when an instance is requested, not when the factory is built, so
    // the provider is consulted once per get() call.
    return newInstance(repositoryProvider.get());
  }

  public static ViewTokenEventUseCase_Factory create(
      Provider<ViewTokenEventRepository> repositoryProvider) {
    return new ViewTokenEventUseCase_Factory(repositoryProvider);
  }

  public static ViewTokenEventUseCase newInstance(ViewTokenEventRepository repository) {
    return new ViewTokenEventUseCase(repository);
  }
}
