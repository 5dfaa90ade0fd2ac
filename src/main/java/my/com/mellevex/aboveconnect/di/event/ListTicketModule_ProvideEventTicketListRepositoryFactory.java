/*
 * Makes an EventTicketListRepository from an EventTicketListApi. get() takes the API from the
 * stored provider and passes it to the module, which must not return null. Each instance wraps its
 * own provider, so factories are created rather than shared.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.remote.EventTicketListApi;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.repository.EventTicketListRepository;

public final class ListTicketModule_ProvideEventTicketListRepositoryFactory implements Factory<EventTicketListRepository> {
  /**
   * Only state, fixed at construction; it supplies the API on each get() call.
   */
  private final Provider<EventTicketListApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public ListTicketModule_ProvideEventTicketListRepositoryFactory(Provider<EventTicketListApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTicketListRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideEventTicketListRepository(apiProvider.get());
  }

  /**
   * Returns a fresh factory for the given provider on every call.
   */
  public static ListTicketModule_ProvideEventTicketListRepositoryFactory create(Provider<EventTicketListApi> apiProvider) {
    return new ListTicketModule_ProvideEventTicketListRepositoryFactory(apiProvider);
  }

  /**
   * Can be called directly with an API; checkNotNullFromProvides throws if the module returns
   * null.
   */
  public static EventTicketListRepository provideEventTicketListRepository(EventTicketListApi api) {
    return Preconditions.checkNotNullFromProvides(ListTicketModule.INSTANCE.provideEventTicketListRepository(api));
  }
}
