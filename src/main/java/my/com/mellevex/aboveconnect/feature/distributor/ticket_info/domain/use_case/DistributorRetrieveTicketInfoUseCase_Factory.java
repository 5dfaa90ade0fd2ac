/*
 * Builds DistributorRetrieveTicketInfoUseCase instances for Dagger from a
 * DistributorTicketInfoRepository provider. get() resolves the repository and hands it to
 * newInstance, which calls the constructor; create() wraps a provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository.DistributorTicketInfoRepository;

public final class DistributorRetrieveTicketInfoUseCase_Factory implements Factory<DistributorRetrieveTicketInfoUseCase> {
  private final Provider<DistributorTicketInfoRepository> repositoryProvider;

  public DistributorRetrieveTicketInfoUseCase_Factory(
      Provider<DistributorTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveTicketInfoUseCase get() {
    // Resolved per call, so each get() constructs a new use case around the repository the
    // provider supplies at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveTicketInfoUseCase_Factory create(
      Provider<DistributorTicketInfoRepository> repositoryProvider) {
    return new DistributorRetrieveTicketInfoUseCase_Factory(repositoryProvider);
  }

  public static DistributorRetrieveTicketInfoUseCase newInstance(
      DistributorTicketInfoRepository repository) {
    return new DistributorRetrieveTicketInfoUseCase(repository);
  }
}
