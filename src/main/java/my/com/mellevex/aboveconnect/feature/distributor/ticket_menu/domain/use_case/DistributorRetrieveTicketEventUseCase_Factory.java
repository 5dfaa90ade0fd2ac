/*
 * Creates DistributorRetrieveTicketEventUseCase objects for injection from a provider of the
 * ticket menu repository.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.repository.DistributorTicketMenuRepository;

public final class DistributorRetrieveTicketEventUseCase_Factory implements Factory<DistributorRetrieveTicketEventUseCase> {
  private final Provider<DistributorTicketMenuRepository> repositoryProvider;

  public DistributorRetrieveTicketEventUseCase_Factory(
      Provider<DistributorTicketMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveTicketEventUseCase get() {
    // The repository is fetched from the provider on every call. Whether separate use case
    // instances share one repository depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveTicketEventUseCase_Factory create(
      Provider<DistributorTicketMenuRepository> repositoryProvider) {
    return new DistributorRetrieveTicketEventUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already in hand and skips the provider. get
   * delegates here.
   */
  public static DistributorRetrieveTicketEventUseCase newInstance(
      DistributorTicketMenuRepository repository) {
    return new DistributorRetrieveTicketEventUseCase(repository);
  }
}
