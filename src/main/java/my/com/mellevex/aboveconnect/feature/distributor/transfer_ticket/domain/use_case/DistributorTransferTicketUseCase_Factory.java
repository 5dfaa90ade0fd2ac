/*
 * Builds DistributorTransferTicketUseCase objects for Dagger from a
 * DistributorTransferTicketRepository. The factory stores a provider, and each get() call pulls a
 * repository from it and passes it to newInstance, which calls the use case constructor. create
 * wraps a provider in a factory, and newInstance serves callers who already hold a repository.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository;

public final class DistributorTransferTicketUseCase_Factory implements Factory<DistributorTransferTicketUseCase> {
  private final Provider<DistributorTransferTicketRepository> repositoryProvider;

  public DistributorTransferTicketUseCase_Factory(
      Provider<DistributorTransferTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorTransferTicketUseCase get() {
    // Each call returns a new use case, and the provider is asked again for the repository each
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorTransferTicketUseCase_Factory create(
      Provider<DistributorTransferTicketRepository> repositoryProvider) {
    return new DistributorTransferTicketUseCase_Factory(repositoryProvider);
  }

  public static DistributorTransferTicketUseCase newInstance(
      DistributorTransferTicketRepository repository) {
    return new DistributorTransferTicketUseCase(repository);
  }
}
