/*
 * Creates an EventTicketInfoRepository from an EventTicketInfoApi. get() reads the API from the
 * held provider and gives it to the module, and a null result is refused. Since each factory wraps
 * a provider, create() builds a new instance each time.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.remote.EventTicketInfoApi;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository;

public final class TicketInfoModule_ProvideEventTicketInfoRepositoryFactory implements Factory<EventTicketInfoRepository> {
  /**
   * Sole field, set by the constructor; it is where each call gets its API.
   */
  private final Provider<EventTicketInfoApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public TicketInfoModule_ProvideEventTicketInfoRepositoryFactory(Provider<EventTicketInfoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTicketInfoRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideEventTicketInfoRepository(apiProvider.get());
  }

  /**
   * A new factory per call, because it is bound to the provider argument.
   */
  public static TicketInfoModule_ProvideEventTicketInfoRepositoryFactory create(Provider<EventTicketInfoApi> apiProvider) {
    return new TicketInfoModule_ProvideEventTicketInfoRepositoryFactory(apiProvider);
  }

  /**
   * Builds the repository straight from an API; null from the module throws a
   * NullPointerException.
   */
  public static EventTicketInfoRepository provideEventTicketInfoRepository(EventTicketInfoApi api) {
    return Preconditions.checkNotNullFromProvides(TicketInfoModule.INSTANCE.provideEventTicketInfoRepository(api));
  }
}
