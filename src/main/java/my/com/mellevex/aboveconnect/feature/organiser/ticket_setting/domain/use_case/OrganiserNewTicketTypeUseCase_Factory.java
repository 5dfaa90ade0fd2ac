/*
 * Supplies OrganiserNewTicketTypeUseCase instances to Dagger, taking their single
 * OrganiserTicketSettingRepository dependency from a stored provider. get resolves the repository
 * and forwards it to newInstance. create and the public constructor are two equal ways to wrap a
 * provider.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository;

public final class OrganiserNewTicketTypeUseCase_Factory implements Factory<OrganiserNewTicketTypeUseCase> {
  private final Provider<OrganiserTicketSettingRepository> repositoryProvider;

  public OrganiserNewTicketTypeUseCase_Factory(
      Provider<OrganiserTicketSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserNewTicketTypeUseCase get() {
    // The repository is looked up on each call, so any scoping comes from the provider and not
    // from this factory.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserNewTicketTypeUseCase_Factory create(
      Provider<OrganiserTicketSettingRepository> repositoryProvider) {
    return new OrganiserNewTicketTypeUseCase_Factory(repositoryProvider);
  }

  public static OrganiserNewTicketTypeUseCase newInstance(
      OrganiserTicketSettingRepository repository) {
    return new OrganiserNewTicketTypeUseCase(repository);
  }
}
