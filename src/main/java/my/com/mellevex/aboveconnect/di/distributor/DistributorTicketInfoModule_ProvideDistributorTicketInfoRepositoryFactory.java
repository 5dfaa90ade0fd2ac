/*
 * Wraps the module's repository provider as a Dagger Factory. It holds a Provider of the API, and
 * get() draws an API from it and passes it through the static method, which calls the module
 * object and rejects a null result. This class caches nothing, so the single instance promised by
 * @Singleton must come from whatever holds the factory.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.remote.DistributorTicketInfoApi;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository.DistributorTicketInfoRepository;

public final class DistributorTicketInfoModule_ProvideDistributorTicketInfoRepositoryFactory implements Factory<DistributorTicketInfoRepository> {
  private final Provider<DistributorTicketInfoApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorTicketInfoModule_ProvideDistributorTicketInfoRepositoryFactory(Provider<DistributorTicketInfoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorTicketInfoRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideDistributorTicketInfoRepository(apiProvider.get());
  }

  public static DistributorTicketInfoModule_ProvideDistributorTicketInfoRepositoryFactory create(Provider<DistributorTicketInfoApi> apiProvider) {
    return new DistributorTicketInfoModule_ProvideDistributorTicketInfoRepositoryFactory(apiProvider);
  }

  /**
   * Component code can call this directly when it already has an API; Kotlin's parameter check in
   * the module rejects a null api.
   */
  public static DistributorTicketInfoRepository provideDistributorTicketInfoRepository(DistributorTicketInfoApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorTicketInfoModule.INSTANCE.provideDistributorTicketInfoRepository(api));
  }
}
