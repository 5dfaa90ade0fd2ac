/*
 * Creates TicketEventRetrieveEventListUseCase objects for Dagger from a TicketEventHomeRepository
 * provider. Each get resolves the repository and builds the use case through the static
 * newInstance.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.repository.TicketEventHomeRepository;

public final class TicketEventRetrieveEventListUseCase_Factory implements Factory<TicketEventRetrieveEventListUseCase> {
  private final Provider<TicketEventHomeRepository> repositoryProvider;

  public TicketEventRetrieveEventListUseCase_Factory(
      Provider<TicketEventHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketEventRetrieveEventListUseCase get() {
    // Each call resolves the repository and constructs a new use case, so this factory caches
    // nothing between calls.
    return newInstance(repositoryProvider.get());
  }

  public static TicketEventRetrieveEventListUseCase_Factory create(
      Provider<TicketEventHomeRepository> repositoryProvider) {
    return new TicketEventRetrieveEventListUseCase_Factory(repositoryProvider);
  }

  /**
   * This method is static so callers that already hold a repository can build the use case without
   * creating a factory.
   */
  public static TicketEventRetrieveEventListUseCase newInstance(
      TicketEventHomeRepository repository) {
    return new TicketEventRetrieveEventListUseCase(repository);
  }
}
