/*
 * Creates RetrieveAllTicketUseCase instances for dependency injection from a TicketRepository
 * provider. The constructor and create only store the provider. get resolves the repository at
 * call time and hands it to newInstance, which wraps it in a new use case that callers can also
 * build directly.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.ticket.domain.repository.TicketRepository;

public final class RetrieveAllTicketUseCase_Factory implements Factory<RetrieveAllTicketUseCase> {
  private final Provider<TicketRepository> repositoryProvider;

  public RetrieveAllTicketUseCase_Factory(Provider<TicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveAllTicketUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveAllTicketUseCase_Factory create(
      Provider<TicketRepository> repositoryProvider) {
    return new RetrieveAllTicketUseCase_Factory(repositoryProvider);
  }

  public static RetrieveAllTicketUseCase newInstance(TicketRepository repository) {
    return new RetrieveAllTicketUseCase(repository);
  }
}
