/*
 * Wires OrganiserUpdateTicketTypeUseCase into Dagger's graph from a provider of
 * OrganiserTicketSettingRepository. Callers use create once, then get as often as needed; get
 * resolves the repository and hands construction to newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository;

public final class OrganiserUpdateTicketTypeUseCase_Factory implements Factory<OrganiserUpdateTicketTypeUseCase> {
  private final Provider<OrganiserTicketSettingRepository> repositoryProvider;

  public OrganiserUpdateTicketTypeUseCase_Factory(
      Provider<OrganiserTicketSettingRepository> repositoryProvider) {
    // A null provider is accepted here but makes every later get throw, since get dereferences it.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserUpdateTicketTypeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserUpdateTicketTypeUseCase_Factory create(
      Provider<OrganiserTicketSettingRepository> repositoryProvider) {
    return new OrganiserUpdateTicketTypeUseCase_Factory(repositoryProvider);
  }

  /**
   * Static entry point that skips the provider when a repository instance is already available.
   */
  public static OrganiserUpdateTicketTypeUseCase newInstance(
      OrganiserTicketSettingRepository repository) {
    return new OrganiserUpdateTicketTypeUseCase(repository);
  }
}
