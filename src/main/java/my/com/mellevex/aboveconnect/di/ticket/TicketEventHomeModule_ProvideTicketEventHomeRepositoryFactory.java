/*
 * Produces a TicketEventHomeRepository by resolving a TicketEventHomeApi through the injected
 * provider and passing it to TicketEventHomeModule. Because nothing is memoized here, caching, if
 * any, comes from the provider's or the component's scope.
 */
package my.com.mellevex.aboveconnect.di.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.remote.TicketEventHomeApi;
import my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.repository.TicketEventHomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketEventHomeModule_ProvideTicketEventHomeRepositoryFactory implements Factory<TicketEventHomeRepository> {
  // Kept as a provider so the api is obtained at the moment the repository is requested, not when
  // this factory is built.
  private final Provider<TicketEventHomeApi> apiProvider;

  public TicketEventHomeModule_ProvideTicketEventHomeRepositoryFactory(
      Provider<TicketEventHomeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketEventHomeRepository get() {
    return provideTicketEventHomeRepository(apiProvider.get());
  }

  public static TicketEventHomeModule_ProvideTicketEventHomeRepositoryFactory create(
      Provider<TicketEventHomeApi> apiProvider) {
    return new TicketEventHomeModule_ProvideTicketEventHomeRepositoryFactory(apiProvider);
  }

  public static TicketEventHomeRepository provideTicketEventHomeRepository(TicketEventHomeApi api) {
    // Any null the module returns is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(TicketEventHomeModule.INSTANCE.provideTicketEventHomeRepository(api));
  }
}
