/*
 * Builds a SearchTicketEventRepository for Dagger by getting a SearchTicketEventApi from the
 * injected provider and passing it to SearchTicketEventModule's provide method. The factory keeps
 * no result of its own, so each get() can yield a fresh repository, depending on what the module
 * returns.
 */
package my.com.mellevex.aboveconnect.di.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.remote.SearchTicketEventApi;
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.repository.SearchTicketEventRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTicketEventModule_ProvideSearchTicketEventRepositoryFactory implements Factory<SearchTicketEventRepository> {
  // The api is resolved on each get() and not once at construction, so whether it is shared
  // depends on this provider's scope.
  private final Provider<SearchTicketEventApi> apiProvider;

  public SearchTicketEventModule_ProvideSearchTicketEventRepositoryFactory(
      Provider<SearchTicketEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchTicketEventRepository get() {
    return provideSearchTicketEventRepository(apiProvider.get());
  }

  public static SearchTicketEventModule_ProvideSearchTicketEventRepositoryFactory create(
      Provider<SearchTicketEventApi> apiProvider) {
    return new SearchTicketEventModule_ProvideSearchTicketEventRepositoryFactory(apiProvider);
  }

  public static SearchTicketEventRepository provideSearchTicketEventRepository(
      SearchTicketEventApi api) {
    // Null from the module becomes an immediate exception, so it is not injected silently.
    return Preconditions.checkNotNullFromProvides(SearchTicketEventModule.INSTANCE.provideSearchTicketEventRepository(api));
  }
}
