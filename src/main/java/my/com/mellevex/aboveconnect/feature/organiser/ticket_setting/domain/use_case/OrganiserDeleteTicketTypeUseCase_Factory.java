/*
 * Builds OrganiserDeleteTicketTypeUseCase objects for Dagger from a provider of
 * OrganiserTicketSettingRepository. create stores the provider in a new factory. Each get fetches
 * a repository from that provider and hands it to newInstance, which callers that already hold a
 * repository can also use directly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository;

public final class OrganiserDeleteTicketTypeUseCase_Factory implements Factory<OrganiserDeleteTicketTypeUseCase> {
  private final Provider<OrganiserTicketSettingRepository> repositoryProvider;

  public OrganiserDeleteTicketTypeUseCase_Factory(
      Provider<OrganiserTicketSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserDeleteTicketTypeUseCase get() {
    // Nothing is cached here: every call builds a new use case and asks the provider again.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserDeleteTicketTypeUseCase_Factory create(
      Provider<OrganiserTicketSettingRepository> repositoryProvider) {
    return new OrganiserDeleteTicketTypeUseCase_Factory(repositoryProvider);
  }

  public static OrganiserDeleteTicketTypeUseCase newInstance(
      OrganiserTicketSettingRepository repository) {
    return new OrganiserDeleteTicketTypeUseCase(repository);
  }
}
