/*
 * Produces view-ticket repositories for Dagger. create stores a Provider of the view-ticket API,
 * and get() reads one API from it and sends it through the static method, which obtains the
 * repository from the module object and rejects null. Each get() repeats the whole path, so any
 * sharing of one repository relies on the caller.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.remote.DistributorViewTicketApi;
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.repository.DistributorViewTicketRepository;

public final class DistributorViewTicketModule_ProvideViewTicketRepositoryFactory implements Factory<DistributorViewTicketRepository> {
  private final Provider<DistributorViewTicketApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorViewTicketModule_ProvideViewTicketRepositoryFactory(Provider<DistributorViewTicketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorViewTicketRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideViewTicketRepository(apiProvider.get());
  }

  /**
   * Makes a new factory on each call, since each instance keeps the provider it was given.
   */
  public static DistributorViewTicketModule_ProvideViewTicketRepositoryFactory create(Provider<DistributorViewTicketApi> apiProvider) {
    return new DistributorViewTicketModule_ProvideViewTicketRepositoryFactory(apiProvider);
  }

  public static DistributorViewTicketRepository provideViewTicketRepository(DistributorViewTicketApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorViewTicketModule.INSTANCE.provideViewTicketRepository(api));
  }
}
