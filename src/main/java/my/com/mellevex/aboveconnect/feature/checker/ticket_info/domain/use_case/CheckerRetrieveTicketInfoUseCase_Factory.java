/*
 * Builds CheckerRetrieveTicketInfoUseCase for Dagger from a provider of the ticket-info
 * repository. create wraps that provider in a new factory. Each get asks the provider for a
 * repository and passes it to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.repository.CheckerTicketInfoRepository;

public final class CheckerRetrieveTicketInfoUseCase_Factory implements Factory<CheckerRetrieveTicketInfoUseCase> {
  private final Provider<CheckerTicketInfoRepository> repositoryProvider;

  public CheckerRetrieveTicketInfoUseCase_Factory(
      Provider<CheckerTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckerRetrieveTicketInfoUseCase get() {
    // A new use case is made on every call, and the repository provider's own scoping decides
    // whether the repository behind it is shared.
    return newInstance(repositoryProvider.get());
  }

  public static CheckerRetrieveTicketInfoUseCase_Factory create(
      Provider<CheckerTicketInfoRepository> repositoryProvider) {
    return new CheckerRetrieveTicketInfoUseCase_Factory(repositoryProvider);
  }

  public static CheckerRetrieveTicketInfoUseCase newInstance(
      CheckerTicketInfoRepository repository) {
    return new CheckerRetrieveTicketInfoUseCase(repository);
  }
}
