/*
 * Bridges the ticket-picker module's repository method to a Dagger Factory. create() wraps the API
 * provider, get() resolves an API and hands it to the static method, and that method calls the
 * module object and throws if the repository is null.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.remote.OrganiserTicketPickerApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.repository.OrganiserTicketPickerRepository;

public final class OrganiserTicketPickerModule_ProvideOrganiserTicketPickerRepositoryFactory implements Factory<OrganiserTicketPickerRepository> {
  private final Provider<OrganiserTicketPickerApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketPickerModule_ProvideOrganiserTicketPickerRepositoryFactory(Provider<OrganiserTicketPickerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The API is resolved before the module is called, so an error while building the API surfaces
   * here before any repository exists.
   */
  @Override
  public OrganiserTicketPickerRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketPickerRepository(apiProvider.get());
  }

  public static OrganiserTicketPickerModule_ProvideOrganiserTicketPickerRepositoryFactory create(Provider<OrganiserTicketPickerApi> apiProvider) {
    return new OrganiserTicketPickerModule_ProvideOrganiserTicketPickerRepositoryFactory(apiProvider);
  }

  /**
   * A null api fails Kotlin's parameter check on the module method with NullPointerException.
   */
  public static OrganiserTicketPickerRepository provideOrganiserTicketPickerRepository(OrganiserTicketPickerApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketPickerModule.INSTANCE.provideOrganiserTicketPickerRepository(api));
  }
}
