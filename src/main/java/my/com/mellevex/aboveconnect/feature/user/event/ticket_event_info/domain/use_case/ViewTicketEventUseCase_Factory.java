/*
 * Supplies ViewTicketEventUseCase objects to Dagger: create() wraps a ViewTicketEventRepository
 * provider in a new factory, and each get() takes a repository from it and passes it to
 * newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.repository.ViewTicketEventRepository;

public final class ViewTicketEventUseCase_Factory implements Factory<ViewTicketEventUseCase> {
  private final Provider<ViewTicketEventRepository> repositoryProvider;

  public ViewTicketEventUseCase_Factory(
      Provider<ViewTicketEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewTicketEventUseCase get() {
    // A new use case is built on each call; whether the repository is shared is decided by the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static ViewTicketEventUseCase_Factory create(
      Provider<ViewTicketEventRepository> repositoryProvider) {
    return new ViewTicketEventUseCase_Factory(repositoryProvider);
  }

  public static ViewTicketEventUseCase newInstance(ViewTicketEventRepository repository) {
    return new ViewTicketEventUseCase(repository);
  }
}
