/*
 * Builds the event history repository from an API object. get() pulls the API from the stored
 * provider and passes it to ViewEventHistoryModule.INSTANCE. Unlike the API factories, each
 * create() call makes a new factory bound to the provider it is given.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.history.data.remote.ViewEventHistoryApi;
import my.com.mellevex.aboveconnect.feature.user.event.history.domain.repository.ViewEventHistoryRepository;

public final class ViewEventHistoryModule_ProvideViewEventHistoryRepositoryFactory implements Factory<ViewEventHistoryRepository> {
  /**
   * This provider is only read inside get(), so a failure in producing the API appears at the
   * first request rather than when the factory is built.
   */
  private final Provider<ViewEventHistoryApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public ViewEventHistoryModule_ProvideViewEventHistoryRepositoryFactory(Provider<ViewEventHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ViewEventHistoryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideViewEventHistoryRepository(apiProvider.get());
  }

  public static ViewEventHistoryModule_ProvideViewEventHistoryRepositoryFactory create(Provider<ViewEventHistoryApi> apiProvider) {
    return new ViewEventHistoryModule_ProvideViewEventHistoryRepositoryFactory(apiProvider);
  }

  public static ViewEventHistoryRepository provideViewEventHistoryRepository(ViewEventHistoryApi api) {
    // checkNotNullFromProvides throws a NullPointerException when the module hands back null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(ViewEventHistoryModule.INSTANCE.provideViewEventHistoryRepository(api));
  }
}
