/*
 * Hands Dagger the SearchTicketEventApi built by SearchTicketEventModule, and reuses one factory
 * instance because the factory has no dependencies.
 */
package my.com.mellevex.aboveconnect.di.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.remote.SearchTicketEventApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTicketEventModule_ProvideSearchTicketEventApiFactory implements Factory<SearchTicketEventApi> {
  @Override
  public SearchTicketEventApi get() {
    return provideSearchTicketEventApi();
  }

  public static SearchTicketEventModule_ProvideSearchTicketEventApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchTicketEventApi provideSearchTicketEventApi() {
    // Each call runs the module method again; a null result fails here with an exception and is
    // not passed on.
    return Preconditions.checkNotNullFromProvides(SearchTicketEventModule.INSTANCE.provideSearchTicketEventApi());
  }

  private static final class InstanceHolder {
    /**
     * InstanceHolder is not loaded until create() first reads this field, so the factory is built
     * lazily and only once.
     */
    static final SearchTicketEventModule_ProvideSearchTicketEventApiFactory INSTANCE = new SearchTicketEventModule_ProvideSearchTicketEventApiFactory();
  }
}
