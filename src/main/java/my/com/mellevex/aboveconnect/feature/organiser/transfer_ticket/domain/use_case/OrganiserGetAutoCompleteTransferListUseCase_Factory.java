/*
 * Builds OrganiserGetAutoCompleteTransferListUseCase objects for Dagger from a stored
 * OrganiserTransferTicketRepository Provider. create wraps the Provider in a new factory. get
 * resolves a repository and passes it to newInstance, which calls the constructor, so each get
 * call yields a new use case.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository;

public final class OrganiserGetAutoCompleteTransferListUseCase_Factory implements Factory<OrganiserGetAutoCompleteTransferListUseCase> {
  private final Provider<OrganiserTransferTicketRepository> repositoryProvider;

  public OrganiserGetAutoCompleteTransferListUseCase_Factory(
      Provider<OrganiserTransferTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserGetAutoCompleteTransferListUseCase get() {
    // Resolves the repository on each call; whether instances share one repository depends on how
    // the Provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserGetAutoCompleteTransferListUseCase_Factory create(
      Provider<OrganiserTransferTicketRepository> repositoryProvider) {
    return new OrganiserGetAutoCompleteTransferListUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes a resolved repository, so a use case can be built without a factory.
   */
  public static OrganiserGetAutoCompleteTransferListUseCase newInstance(
      OrganiserTransferTicketRepository repository) {
    return new OrganiserGetAutoCompleteTransferListUseCase(repository);
  }
}
