/*
 * Builds SelectEventRepository values from a SelectEventApi. get() resolves the API from the
 * stored provider and passes it to the SelectEventModule singleton, whose result is checked for
 * null. The provider is fixed at construction and is the only state.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.select_event.data.remote.SelectEventApi;
import my.com.mellevex.aboveconnect.feature.user.select_event.domain.repository.SelectEventRepository;

public final class SelectEventModule_ProvideSelectEventRepositoryFactory implements Factory<SelectEventRepository> {
  private final Provider<SelectEventApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public SelectEventModule_ProvideSelectEventRepositoryFactory(Provider<SelectEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SelectEventRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideSelectEventRepository(apiProvider.get());
  }

  /**
   * Makes a new factory on every call, each wrapping the provider it is given.
   */
  public static SelectEventModule_ProvideSelectEventRepositoryFactory create(Provider<SelectEventApi> apiProvider) {
    return new SelectEventModule_ProvideSelectEventRepositoryFactory(apiProvider);
  }

  /**
   * Uses the supplied API directly; a null module result throws NullPointerException.
   */
  public static SelectEventRepository provideSelectEventRepository(SelectEventApi api) {
    return Preconditions.checkNotNullFromProvides(SelectEventModule.INSTANCE.provideSelectEventRepository(api));
  }
}
