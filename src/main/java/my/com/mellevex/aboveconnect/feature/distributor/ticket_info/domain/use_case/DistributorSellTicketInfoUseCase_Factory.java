/*
 * Builds DistributorSellTicketInfoUseCase instances for Dagger, drawing on the same
 * DistributorTicketInfoRepository type as the retrieve-ticket factory. get() resolves the
 * repository and passes it to newInstance, which calls the constructor; create() wraps a provider
 * in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository.DistributorTicketInfoRepository;

public final class DistributorSellTicketInfoUseCase_Factory implements Factory<DistributorSellTicketInfoUseCase> {
  private final Provider<DistributorTicketInfoRepository> repositoryProvider;

  public DistributorSellTicketInfoUseCase_Factory(
      Provider<DistributorTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorSellTicketInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DistributorSellTicketInfoUseCase_Factory create(
      Provider<DistributorTicketInfoRepository> repositoryProvider) {
    return new DistributorSellTicketInfoUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so callers already holding a repository can build the use case without going through a
   * provider.
   */
  public static DistributorSellTicketInfoUseCase newInstance(
      DistributorTicketInfoRepository repository) {
    return new DistributorSellTicketInfoUseCase(repository);
  }
}
