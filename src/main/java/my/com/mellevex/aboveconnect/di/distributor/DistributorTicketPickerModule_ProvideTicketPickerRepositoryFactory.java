/*
 * Turns a Provider of the ticket-picker API into a Factory for the ticket-picker repository. get()
 * takes one API from the provider and hands it to the static method, which asks the module object
 * for a repository and refuses null. No instance is kept between calls, so reuse depends on the
 * caller.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.remote.DistributorTicketPickerApi;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.repository.DistributorTicketPickerRepository;

public final class DistributorTicketPickerModule_ProvideTicketPickerRepositoryFactory implements Factory<DistributorTicketPickerRepository> {
  private final Provider<DistributorTicketPickerApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorTicketPickerModule_ProvideTicketPickerRepositoryFactory(Provider<DistributorTicketPickerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorTicketPickerRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideTicketPickerRepository(apiProvider.get());
  }

  /**
   * Each call returns a new factory bound to the given provider, unlike the no-argument API
   * factories, which share one instance.
   */
  public static DistributorTicketPickerModule_ProvideTicketPickerRepositoryFactory create(Provider<DistributorTicketPickerApi> apiProvider) {
    return new DistributorTicketPickerModule_ProvideTicketPickerRepositoryFactory(apiProvider);
  }

  public static DistributorTicketPickerRepository provideTicketPickerRepository(DistributorTicketPickerApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorTicketPickerModule.INSTANCE.provideTicketPickerRepository(api));
  }
}
