/*
 * Creates the distributor-history repository for Dagger from a stored provider of
 * DistributorHistoryApi. Construction only keeps the provider. get() resolves an API and hands it
 * through the static provide method to the module, which builds the repository; a null from the
 * module ends in NullPointerException.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.history.data.remote.DistributorHistoryApi;
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.repository.DistributorHistoryRepository;

public final class DistributorHistoryModule_ProvideDistributorHistoryRepositoryFactory implements Factory<DistributorHistoryRepository> {
  /**
   * Lets the API be supplied late; the factory can be built before any API exists.
   */
  private final Provider<DistributorHistoryApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorHistoryModule_ProvideDistributorHistoryRepositoryFactory(Provider<DistributorHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorHistoryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideDistributorHistoryRepository(apiProvider.get());
  }

  public static DistributorHistoryModule_ProvideDistributorHistoryRepositoryFactory create(Provider<DistributorHistoryApi> apiProvider) {
    return new DistributorHistoryModule_ProvideDistributorHistoryRepositoryFactory(apiProvider);
  }

  /**
   * Called by get() and usable on its own with any API instance.
   */
  public static DistributorHistoryRepository provideDistributorHistoryRepository(DistributorHistoryApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorHistoryModule.INSTANCE.provideDistributorHistoryRepository(api));
  }
}
