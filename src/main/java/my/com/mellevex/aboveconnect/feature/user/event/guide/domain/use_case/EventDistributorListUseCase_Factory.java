/*
 * Builds EventDistributorListUseCase objects for Dagger. It keeps a provider of
 * EventBuyTokenRepository, and each get call resolves a repository and hands it to newInstance,
 * which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository;

public final class EventDistributorListUseCase_Factory implements Factory<EventDistributorListUseCase> {
  private final Provider<EventBuyTokenRepository> repositoryProvider;

  public EventDistributorListUseCase_Factory(
      Provider<EventBuyTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventDistributorListUseCase get() {
    // A new use case comes back on every call. Any sharing of the repository is decided by the
    // provider, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static EventDistributorListUseCase_Factory create(
      Provider<EventBuyTokenRepository> repositoryProvider) {
    return new EventDistributorListUseCase_Factory(repositoryProvider);
  }

  public static EventDistributorListUseCase newInstance(EventBuyTokenRepository repository) {
    return new EventDistributorListUseCase(repository);
  }
}
