/*
 * Builds OrganiserRetrieveTicketQuotaUseCase objects for Dagger. The factory keeps a provider of
 * the ticket quota repository. Each get call pulls a repository from that provider and passes it
 * to newInstance, which calls the use case constructor. create only wraps a provider in a new
 * factory, and newInstance can be called directly when a repository is already at hand.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.repository.OrganiserTicketQuotaRepository;

public final class OrganiserRetrieveTicketQuotaUseCase_Factory implements Factory<OrganiserRetrieveTicketQuotaUseCase> {
  private final Provider<OrganiserTicketQuotaRepository> repositoryProvider;

  public OrganiserRetrieveTicketQuotaUseCase_Factory(
      Provider<OrganiserTicketQuotaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTicketQuotaUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTicketQuotaUseCase_Factory create(
      Provider<OrganiserTicketQuotaRepository> repositoryProvider) {
    return new OrganiserRetrieveTicketQuotaUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTicketQuotaUseCase newInstance(
      OrganiserTicketQuotaRepository repository) {
    return new OrganiserRetrieveTicketQuotaUseCase(repository);
  }
}
