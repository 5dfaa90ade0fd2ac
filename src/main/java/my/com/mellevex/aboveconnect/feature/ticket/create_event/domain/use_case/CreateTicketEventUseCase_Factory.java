/*
 * Builds CreateTicketEventUseCase objects for Dagger. Each get goes through the static
 * newInstance, so the same constructor call runs whether the caller holds a provider or an already
 * resolved repository.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository;

public final class CreateTicketEventUseCase_Factory implements Factory<CreateTicketEventUseCase> {
  private final Provider<CreateTicketEventRepository> repositoryProvider;

  public CreateTicketEventUseCase_Factory(
      Provider<CreateTicketEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTicketEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateTicketEventUseCase_Factory create(
      Provider<CreateTicketEventRepository> repositoryProvider) {
    return new CreateTicketEventUseCase_Factory(repositoryProvider);
  }

  /**
   * This method is static and keeps no state, so it can build the use case straight from a
   * repository without creating a factory.
   */
  public static CreateTicketEventUseCase newInstance(CreateTicketEventRepository repository) {
    return new CreateTicketEventUseCase(repository);
  }
}
