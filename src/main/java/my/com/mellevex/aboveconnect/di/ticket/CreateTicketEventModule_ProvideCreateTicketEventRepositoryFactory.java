/*
 * Supplies a CreateTicketEventRepository to the Dagger object graph by taking a
 * CreateTicketEventApi from the injected provider and passing it to the singleton
 * CreateTicketEventModule. No result is cached, so each get() call asks the provider again and
 * calls the module method again.
 */
package my.com.mellevex.aboveconnect.di.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.remote.CreateTicketEventApi;
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTicketEventModule_ProvideCreateTicketEventRepositoryFactory implements Factory<CreateTicketEventRepository> {
  // A provider is held instead of a resolved api, so the api is fetched only when get() runs and
  // follows whatever scoping that provider applies.
  private final Provider<CreateTicketEventApi> apiProvider;

  public CreateTicketEventModule_ProvideCreateTicketEventRepositoryFactory(
      Provider<CreateTicketEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateTicketEventRepository get() {
    return provideCreateTicketEventRepository(apiProvider.get());
  }

  public static CreateTicketEventModule_ProvideCreateTicketEventRepositoryFactory create(
      Provider<CreateTicketEventApi> apiProvider) {
    return new CreateTicketEventModule_ProvideCreateTicketEventRepositoryFactory(apiProvider);
  }

  public static CreateTicketEventRepository provideCreateTicketEventRepository(
      CreateTicketEventApi api) {
    // checkNotNullFromProvides throws if the module returns null, so a null repository never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CreateTicketEventModule.INSTANCE.provideCreateTicketEventRepository(api));
  }
}
