/*
 * Builds EventRetrieveTicketListUseCase for Dagger from a single repository provider. get() asks
 * the provider for a repository on every call and passes it to newInstance, so each call yields a
 * new use case.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.repository.EventTicketListRepository;

public final class EventRetrieveTicketListUseCase_Factory implements Factory<EventRetrieveTicketListUseCase> {
  private final Provider<EventTicketListRepository> repositoryProvider;

  public EventRetrieveTicketListUseCase_Factory(
      Provider<EventTicketListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventRetrieveTicketListUseCase get() {
    // Whether successive use cases share one repository depends on how the provider is scoped, not
    // on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static EventRetrieveTicketListUseCase_Factory create(
      Provider<EventTicketListRepository> repositoryProvider) {
    return new EventRetrieveTicketListUseCase_Factory(repositoryProvider);
  }

  public static EventRetrieveTicketListUseCase newInstance(EventTicketListRepository repository) {
    return new EventRetrieveTicketListUseCase(repository);
  }
}
