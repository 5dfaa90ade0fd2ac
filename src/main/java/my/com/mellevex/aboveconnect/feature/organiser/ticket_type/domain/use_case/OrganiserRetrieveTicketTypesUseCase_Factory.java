/*
 * Produces OrganiserRetrieveTicketTypesUseCase for Dagger. It depends on an
 * OrganiserTicketTypeRepository, not the ticket-setting repository that the other use case
 * factories take. create wraps the provider, and get resolves it and delegates to newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.repository.OrganiserTicketTypeRepository;

public final class OrganiserRetrieveTicketTypesUseCase_Factory implements Factory<OrganiserRetrieveTicketTypesUseCase> {
  private final Provider<OrganiserTicketTypeRepository> repositoryProvider;

  public OrganiserRetrieveTicketTypesUseCase_Factory(
      Provider<OrganiserTicketTypeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTicketTypesUseCase get() {
    // Each call yields a new use case; whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTicketTypesUseCase_Factory create(
      Provider<OrganiserTicketTypeRepository> repositoryProvider) {
    return new OrganiserRetrieveTicketTypesUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTicketTypesUseCase newInstance(
      OrganiserTicketTypeRepository repository) {
    return new OrganiserRetrieveTicketTypesUseCase(repository);
  }
}
