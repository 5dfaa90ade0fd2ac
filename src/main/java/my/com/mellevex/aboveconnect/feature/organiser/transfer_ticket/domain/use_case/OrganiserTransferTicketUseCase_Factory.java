/*
 * Builds OrganiserTransferTicketUseCase objects for Dagger from a stored
 * OrganiserTransferTicketRepository Provider. create wraps the Provider in a new factory. get
 * resolves a repository and hands it to newInstance, which calls the constructor, so each get call
 * produces a new use case.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository;

public final class OrganiserTransferTicketUseCase_Factory implements Factory<OrganiserTransferTicketUseCase> {
  private final Provider<OrganiserTransferTicketRepository> repositoryProvider;

  public OrganiserTransferTicketUseCase_Factory(
      Provider<OrganiserTransferTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserTransferTicketUseCase get() {
    // Resolves the repository on each call; sharing between instances depends on how the Provider
    // is bound.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserTransferTicketUseCase_Factory create(
      Provider<OrganiserTransferTicketRepository> repositoryProvider) {
    return new OrganiserTransferTicketUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes an already resolved repository, so no Provider is needed.
   */
  public static OrganiserTransferTicketUseCase newInstance(
      OrganiserTransferTicketRepository repository) {
    return new OrganiserTransferTicketUseCase(repository);
  }
}
