/*
 * Builds SearchTicketEventUseCase instances for Dagger from a single repository Provider. create()
 * stores the provider without resolving it. Each get() fetches a repository and hands it to
 * newInstance, which calls the use case constructor. Whether callers share one repository depends
 * on how that repository is bound.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.repository.SearchTicketEventRepository;

public final class SearchTicketEventUseCase_Factory implements Factory<SearchTicketEventUseCase> {
  private final Provider<SearchTicketEventRepository> repositoryProvider;

  public SearchTicketEventUseCase_Factory(
      Provider<SearchTicketEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchTicketEventUseCase get() {
    // The provider is called only here, so the repository is looked up each time a use case is
    // built.
    return newInstance(repositoryProvider.get());
  }

  public static SearchTicketEventUseCase_Factory create(
      Provider<SearchTicketEventRepository> repositoryProvider) {
    return new SearchTicketEventUseCase_Factory(repositoryProvider);
  }

  public static SearchTicketEventUseCase newInstance(SearchTicketEventRepository repository) {
    return new SearchTicketEventUseCase(repository);
  }
}
