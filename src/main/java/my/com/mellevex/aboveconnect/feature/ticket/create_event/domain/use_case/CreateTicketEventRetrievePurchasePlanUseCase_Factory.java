/*
 * Supplies CreateTicketEventRetrievePurchasePlanUseCase instances to Dagger. The factory keeps a
 * provider for the repository. On each get it pulls a repository from that provider and passes it
 * to newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository;

public final class CreateTicketEventRetrievePurchasePlanUseCase_Factory implements Factory<CreateTicketEventRetrievePurchasePlanUseCase> {
  private final Provider<CreateTicketEventRepository> repositoryProvider;

  public CreateTicketEventRetrievePurchasePlanUseCase_Factory(
      Provider<CreateTicketEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTicketEventRetrievePurchasePlanUseCase get() {
    // The provider is asked for a repository on every call, and a new use case is built each time;
    // whether the repository is shared depends on the provider, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static CreateTicketEventRetrievePurchasePlanUseCase_Factory create(
      Provider<CreateTicketEventRepository> repositoryProvider) {
    return new CreateTicketEventRetrievePurchasePlanUseCase_Factory(repositoryProvider);
  }

  public static CreateTicketEventRetrievePurchasePlanUseCase newInstance(
      CreateTicketEventRepository repository) {
    return new CreateTicketEventRetrievePurchasePlanUseCase(repository);
  }
}
