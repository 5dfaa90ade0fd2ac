/*
 * Builds DistributorGetAutoCompleteTransferListUseCase objects for Dagger from one dependency, a
 * DistributorTransferTicketRepository. The factory keeps a provider of that repository, and each
 * get() call asks the provider for a repository and passes it to newInstance, which runs the use
 * case constructor. create wraps a provider in a new factory, and newInstance can be called
 * directly with a repository.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository;

public final class DistributorGetAutoCompleteTransferListUseCase_Factory implements Factory<DistributorGetAutoCompleteTransferListUseCase> {
  private final Provider<DistributorTransferTicketRepository> repositoryProvider;

  public DistributorGetAutoCompleteTransferListUseCase_Factory(
      Provider<DistributorTransferTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorGetAutoCompleteTransferListUseCase get() {
    // The provider is asked again on every call, so whether use cases share one repository depends
    // on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorGetAutoCompleteTransferListUseCase_Factory create(
      Provider<DistributorTransferTicketRepository> repositoryProvider) {
    return new DistributorGetAutoCompleteTransferListUseCase_Factory(repositoryProvider);
  }

  public static DistributorGetAutoCompleteTransferListUseCase newInstance(
      DistributorTransferTicketRepository repository) {
    return new DistributorGetAutoCompleteTransferListUseCase(repository);
  }
}
