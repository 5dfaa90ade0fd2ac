/*
 * Builds ViewEventHistoryUseCase objects for Dagger. The factory holds a provider of
 * ViewEventHistoryRepository, and each get call resolves a repository from it and passes it
 * through newInstance to the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.history.domain.repository.ViewEventHistoryRepository;

public final class ViewEventHistoryUseCase_Factory implements Factory<ViewEventHistoryUseCase> {
  private final Provider<ViewEventHistoryRepository> repositoryProvider;

  public ViewEventHistoryUseCase_Factory(
      Provider<ViewEventHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewEventHistoryUseCase get() {
    // Each call returns a new use case. Whether the repository is shared depends entirely on the
    // provider's behaviour.
    return newInstance(repositoryProvider.get());
  }

  public static ViewEventHistoryUseCase_Factory create(
      Provider<ViewEventHistoryRepository> repositoryProvider) {
    return new ViewEventHistoryUseCase_Factory(repositoryProvider);
  }

  public static ViewEventHistoryUseCase newInstance(ViewEventHistoryRepository repository) {
    return new ViewEventHistoryUseCase(repository);
  }
}
