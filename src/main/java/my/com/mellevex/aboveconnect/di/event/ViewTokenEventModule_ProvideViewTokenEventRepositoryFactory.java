/*
 * Builds a ViewTokenEventRepository from a ViewTokenEventApi. get() pulls an api from the injected
 * provider and passes it to the static provide method, which calls the ViewTokenEventModule
 * singleton and fails on a null result. Each create() call makes a new factory bound to the given
 * provider.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.remote.ViewTokenEventApi;
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.repository.ViewTokenEventRepository;

public final class ViewTokenEventModule_ProvideViewTokenEventRepositoryFactory implements Factory<ViewTokenEventRepository> {
  private final Provider<ViewTokenEventApi> apiProvider;

  public ViewTokenEventModule_ProvideViewTokenEventRepositoryFactory(Provider<ViewTokenEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ViewTokenEventRepository get() {
    // The api is fetched again on every get(), so whether it is shared depends on the provider
    // passed in.
    return provideViewTokenEventRepository(apiProvider.get());
  }

  public static ViewTokenEventModule_ProvideViewTokenEventRepositoryFactory create(Provider<ViewTokenEventApi> apiProvider) {
    return new ViewTokenEventModule_ProvideViewTokenEventRepositoryFactory(apiProvider);
  }

  public static ViewTokenEventRepository provideViewTokenEventRepository(ViewTokenEventApi api) {
    return Preconditions.checkNotNullFromProvides(ViewTokenEventModule.INSTANCE.provideViewTokenEventRepository(api));
  }
}
