/*
 * Produces an EventBuyTokenRepository from an EventBuyTokenApi. get() reads the API from its
 * provider and passes it to the module, which must return a non-null repository. Because each
 * factory wraps a provider, instances are not shared.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.guide.data.remote.EventBuyTokenApi;
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository;

public final class EventBuyTokenModule_ProvideEventEventBuyTokenRepositoryFactory implements Factory<EventBuyTokenRepository> {
  /**
   * The factory's only field, assigned once by the constructor; it is where the API comes from.
   */
  private final Provider<EventBuyTokenApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public EventBuyTokenModule_ProvideEventEventBuyTokenRepositoryFactory(Provider<EventBuyTokenApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventBuyTokenRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideEventEventBuyTokenRepository(apiProvider.get());
  }

  /**
   * Builds a new factory on every call, since the provider argument differs per factory.
   */
  public static EventBuyTokenModule_ProvideEventEventBuyTokenRepositoryFactory create(Provider<EventBuyTokenApi> apiProvider) {
    return new EventBuyTokenModule_ProvideEventEventBuyTokenRepositoryFactory(apiProvider);
  }

  /**
   * Static so an API already in hand can be turned into a repository without a factory; null from
   * the module becomes a NullPointerException.
   */
  public static EventBuyTokenRepository provideEventEventBuyTokenRepository(EventBuyTokenApi api) {
    return Preconditions.checkNotNullFromProvides(EventBuyTokenModule.INSTANCE.provideEventEventBuyTokenRepository(api));
  }
}
