/*
 * Dagger factory that builds OrganiserRetrieveTicketEventUseCase from a provider of
 * OrganiserTicketMenuRepository. get() resolves the repository and passes it to newInstance. The
 * static create wraps a provider in a new factory, and newInstance builds the use case directly
 * from a repository that has already been resolved.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.repository.OrganiserTicketMenuRepository;

public final class OrganiserRetrieveTicketEventUseCase_Factory implements Factory<OrganiserRetrieveTicketEventUseCase> {
  private final Provider<OrganiserTicketMenuRepository> repositoryProvider;

  public OrganiserRetrieveTicketEventUseCase_Factory(
      Provider<OrganiserTicketMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTicketEventUseCase get() {
    // Builds a new use case on every call; whether the repository instance is shared depends on
    // how its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTicketEventUseCase_Factory create(
      Provider<OrganiserTicketMenuRepository> repositoryProvider) {
    return new OrganiserRetrieveTicketEventUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTicketEventUseCase newInstance(
      OrganiserTicketMenuRepository repository) {
    return new OrganiserRetrieveTicketEventUseCase(repository);
  }
}
