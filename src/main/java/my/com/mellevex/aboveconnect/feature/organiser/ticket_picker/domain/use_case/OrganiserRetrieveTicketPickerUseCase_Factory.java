/*
 * Builds OrganiserRetrieveTicketPickerUseCase objects for Dagger. The factory keeps a provider of
 * the ticket picker repository. Each get call pulls a repository from that provider and passes it
 * to newInstance, which calls the use case constructor. create only wraps a provider in a new
 * factory, and newInstance can be called directly when a repository is already at hand.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.repository.OrganiserTicketPickerRepository;

public final class OrganiserRetrieveTicketPickerUseCase_Factory implements Factory<OrganiserRetrieveTicketPickerUseCase> {
  private final Provider<OrganiserTicketPickerRepository> repositoryProvider;

  public OrganiserRetrieveTicketPickerUseCase_Factory(
      Provider<OrganiserTicketPickerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTicketPickerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTicketPickerUseCase_Factory create(
      Provider<OrganiserTicketPickerRepository> repositoryProvider) {
    return new OrganiserRetrieveTicketPickerUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTicketPickerUseCase newInstance(
      OrganiserTicketPickerRepository repository) {
    return new OrganiserRetrieveTicketPickerUseCase(repository);
  }
}
