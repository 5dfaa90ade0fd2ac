/*
 * Builds DistributorSellTicketUseCase objects for Dagger from a
 * DistributorTransferTicketRepository. The factory stores only a provider, and each get() call
 * takes a repository from it and hands it to newInstance, which runs the use case constructor.
 * create wraps a provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository;

public final class DistributorSellTicketUseCase_Factory implements Factory<DistributorSellTicketUseCase> {
  private final Provider<DistributorTransferTicketRepository> repositoryProvider;

  public DistributorSellTicketUseCase_Factory(
      Provider<DistributorTransferTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorSellTicketUseCase get() {
    // A new use case is built on every call, and the repository is fetched fresh from the provider
    // each time.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorSellTicketUseCase_Factory create(
      Provider<DistributorTransferTicketRepository> repositoryProvider) {
    return new DistributorSellTicketUseCase_Factory(repositoryProvider);
  }

  public static DistributorSellTicketUseCase newInstance(
      DistributorTransferTicketRepository repository) {
    return new DistributorSellTicketUseCase(repository);
  }
}
