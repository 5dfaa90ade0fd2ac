/*
 * Builds DistributorRetrieveTicketListUseCase objects from a provider of
 * DistributorViewTicketRepository. The static create method wraps the provider in a factory. Each
 * get call asks that provider for a repository and passes it to the use case constructor through
 * newInstance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.repository.DistributorViewTicketRepository;

public final class DistributorRetrieveTicketListUseCase_Factory implements Factory<DistributorRetrieveTicketListUseCase> {
  private final Provider<DistributorViewTicketRepository> repositoryProvider;

  public DistributorRetrieveTicketListUseCase_Factory(
      Provider<DistributorViewTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveTicketListUseCase get() {
    // A new use case is built per call. The repository is resolved at that moment, not when the
    // factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveTicketListUseCase_Factory create(
      Provider<DistributorViewTicketRepository> repositoryProvider) {
    return new DistributorRetrieveTicketListUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository. The get method also ends here.
   */
  public static DistributorRetrieveTicketListUseCase newInstance(
      DistributorViewTicketRepository repository) {
    return new DistributorRetrieveTicketListUseCase(repository);
  }
}
