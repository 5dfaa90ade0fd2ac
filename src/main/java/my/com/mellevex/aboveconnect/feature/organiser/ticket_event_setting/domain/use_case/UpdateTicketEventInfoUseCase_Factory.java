/*
 * Supplies UpdateTicketEventInfoUseCase objects to Dagger by taking an
 * OrganiserTicketEventInfoFormRepository from the stored provider inside get() and passing it to
 * newInstance, which runs the constructor. create() is the static route to a factory around a
 * given provider.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.repository.OrganiserTicketEventInfoFormRepository;

public final class UpdateTicketEventInfoUseCase_Factory implements Factory<UpdateTicketEventInfoUseCase> {
  private final Provider<OrganiserTicketEventInfoFormRepository> repositoryProvider;

  public UpdateTicketEventInfoUseCase_Factory(
      Provider<OrganiserTicketEventInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTicketEventInfoUseCase get() {
    // The repository is fetched from the provider on each call rather than cached, so the
    // provider's scope controls whether instances share it.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTicketEventInfoUseCase_Factory create(
      Provider<OrganiserTicketEventInfoFormRepository> repositoryProvider) {
    return new UpdateTicketEventInfoUseCase_Factory(repositoryProvider);
  }

  public static UpdateTicketEventInfoUseCase newInstance(
      OrganiserTicketEventInfoFormRepository repository) {
    return new UpdateTicketEventInfoUseCase(repository);
  }
}
