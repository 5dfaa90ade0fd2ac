/*
 * Builds OrganiserSellTicketUseCase objects for Dagger from a stored
 * OrganiserTransferTicketRepository Provider. create wraps the Provider in a new factory. get
 * resolves a repository and hands it to newInstance, which runs the constructor, so each get call
 * yields a new use case.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository;

public final class OrganiserSellTicketUseCase_Factory implements Factory<OrganiserSellTicketUseCase> {
  private final Provider<OrganiserTransferTicketRepository> repositoryProvider;

  public OrganiserSellTicketUseCase_Factory(
      Provider<OrganiserTransferTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserSellTicketUseCase get() {
    // Resolves the repository at call time rather than in the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserSellTicketUseCase_Factory create(
      Provider<OrganiserTransferTicketRepository> repositoryProvider) {
    return new OrganiserSellTicketUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes a resolved repository, so callers can build the use case directly.
   */
  public static OrganiserSellTicketUseCase newInstance(OrganiserTransferTicketRepository repository) {
    return new OrganiserSellTicketUseCase(repository);
  }
}
