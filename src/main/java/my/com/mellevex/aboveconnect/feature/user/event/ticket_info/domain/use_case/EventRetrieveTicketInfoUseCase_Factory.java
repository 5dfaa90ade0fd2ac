/*
 * Supplies EventRetrieveTicketInfoUseCase objects to Dagger: create() wraps an
 * EventTicketInfoRepository provider in a new factory, and each get() takes a repository from it
 * and passes it to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository;

public final class EventRetrieveTicketInfoUseCase_Factory implements Factory<EventRetrieveTicketInfoUseCase> {
  private final Provider<EventTicketInfoRepository> repositoryProvider;

  public EventRetrieveTicketInfoUseCase_Factory(
      Provider<EventTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventRetrieveTicketInfoUseCase get() {
    // Each call builds a new use case; whether it shares its repository with
    // EventTransferTicketUseCase depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static EventRetrieveTicketInfoUseCase_Factory create(
      Provider<EventTicketInfoRepository> repositoryProvider) {
    return new EventRetrieveTicketInfoUseCase_Factory(repositoryProvider);
  }

  public static EventRetrieveTicketInfoUseCase newInstance(EventTicketInfoRepository repository) {
    return new EventRetrieveTicketInfoUseCase(repository);
  }
}
