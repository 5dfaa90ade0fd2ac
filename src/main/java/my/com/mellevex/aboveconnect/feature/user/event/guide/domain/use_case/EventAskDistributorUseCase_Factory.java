/*
 * Builds EventAskDistributorUseCase objects for Dagger. The factory keeps a provider of
 * EventBuyTokenRepository, and each get call takes a repository from it and passes it to the use
 * case constructor through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository;

public final class EventAskDistributorUseCase_Factory implements Factory<EventAskDistributorUseCase> {
  private final Provider<EventBuyTokenRepository> repositoryProvider;

  public EventAskDistributorUseCase_Factory(
      Provider<EventBuyTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventAskDistributorUseCase get() {
    // Each call builds a new use case. Whether the repository is shared between calls depends on
    // what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static EventAskDistributorUseCase_Factory create(
      Provider<EventBuyTokenRepository> repositoryProvider) {
    return new EventAskDistributorUseCase_Factory(repositoryProvider);
  }

  public static EventAskDistributorUseCase newInstance(EventBuyTokenRepository repository) {
    return new EventAskDistributorUseCase(repository);
  }
}
