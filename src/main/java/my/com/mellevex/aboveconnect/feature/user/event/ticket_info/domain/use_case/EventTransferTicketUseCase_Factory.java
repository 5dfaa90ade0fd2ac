/*
 * Supplies EventTransferTicketUseCase objects to Dagger: create() wraps an
 * EventTicketInfoRepository provider in a new factory, and each get() takes a repository from it
 * and passes it to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository;

public final class EventTransferTicketUseCase_Factory implements Factory<EventTransferTicketUseCase> {
  private final Provider<EventTicketInfoRepository> repositoryProvider;

  public EventTransferTicketUseCase_Factory(
      Provider<EventTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventTransferTicketUseCase get() {
    // A fresh use case comes from every call; the repository instance it receives is whatever the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static EventTransferTicketUseCase_Factory create(
      Provider<EventTicketInfoRepository> repositoryProvider) {
    return new EventTransferTicketUseCase_Factory(repositoryProvider);
  }

  public static EventTransferTicketUseCase newInstance(EventTicketInfoRepository repository) {
    return new EventTransferTicketUseCase(repository);
  }
}
