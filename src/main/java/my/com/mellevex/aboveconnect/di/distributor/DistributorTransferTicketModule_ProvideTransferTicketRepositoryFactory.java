/*
 * Builds transfer-ticket repositories for Dagger from a Provider of the transfer-ticket API. The
 * provider is stored at construction, and on each get() it yields an API. That API goes through
 * the static method to the module object, whose result must be non-null. No scoping is applied
 * here, so two get() calls make two module calls.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.remote.DistributorTransferTicketApi;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository;

public final class DistributorTransferTicketModule_ProvideTransferTicketRepositoryFactory implements Factory<DistributorTransferTicketRepository> {
  /**
   * Read once per get(); whether repeated reads return the same API depends on the provider passed
   * in.
   */
  private final Provider<DistributorTransferTicketApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorTransferTicketModule_ProvideTransferTicketRepositoryFactory(Provider<DistributorTransferTicketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorTransferTicketRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideTransferTicketRepository(apiProvider.get());
  }

  public static DistributorTransferTicketModule_ProvideTransferTicketRepositoryFactory create(Provider<DistributorTransferTicketApi> apiProvider) {
    return new DistributorTransferTicketModule_ProvideTransferTicketRepositoryFactory(apiProvider);
  }

  /**
   * Public and static so a repository can be built from an API without a factory instance.
   */
  public static DistributorTransferTicketRepository provideTransferTicketRepository(DistributorTransferTicketApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorTransferTicketModule.INSTANCE.provideTransferTicketRepository(api));
  }
}
