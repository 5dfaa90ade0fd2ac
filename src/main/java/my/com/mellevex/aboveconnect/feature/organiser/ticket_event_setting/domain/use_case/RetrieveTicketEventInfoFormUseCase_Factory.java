/*
 * Builds RetrieveTicketEventInfoFormUseCase objects for Dagger: get() asks the stored provider for
 * an OrganiserTicketEventInfoFormRepository and hands it to newInstance, which calls the use case
 * constructor. create() wraps a provider in a new factory, and newInstance lets a caller that
 * already holds a repository skip providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.repository.OrganiserTicketEventInfoFormRepository;

public final class RetrieveTicketEventInfoFormUseCase_Factory implements Factory<RetrieveTicketEventInfoFormUseCase> {
  private final Provider<OrganiserTicketEventInfoFormRepository> repositoryProvider;

  public RetrieveTicketEventInfoFormUseCase_Factory(
      Provider<OrganiserTicketEventInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveTicketEventInfoFormUseCase get() {
    // The provider is queried on every call, so whether two use cases share one repository depends
    // on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveTicketEventInfoFormUseCase_Factory create(
      Provider<OrganiserTicketEventInfoFormRepository> repositoryProvider) {
    return new RetrieveTicketEventInfoFormUseCase_Factory(repositoryProvider);
  }

  public static RetrieveTicketEventInfoFormUseCase newInstance(
      OrganiserTicketEventInfoFormRepository repository) {
    return new RetrieveTicketEventInfoFormUseCase(repository);
  }
}
