/*
 * Supplies the repository to Dagger by pairing a Provider of the API with the module's provider
 * method. create() wraps the provider in a new factory. get() resolves it and passes the API to
 * the static method, which calls the module object.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.remote.OrganiserTransactionHistoryApi;
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.repository.OrganiserTransactionHistoryRepository;

/**
 * Because it is a Factory, it also serves as a Provider of the repository.
 */
public final class OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryRepositoryFactory implements Factory<OrganiserTransactionHistoryRepository> {
  /**
   * Final and assigned once, and every get() call reads it again.
   */
  private final Provider<OrganiserTransactionHistoryApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryRepositoryFactory(Provider<OrganiserTransactionHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTransactionHistoryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTransactionHistoryRepository(apiProvider.get());
  }

  public static OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryRepositoryFactory create(Provider<OrganiserTransactionHistoryApi> apiProvider) {
    return new OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryRepositoryFactory(apiProvider);
  }

  /**
   * Static, so callers already holding an API can skip the factory. A null api fails the module's
   * Kotlin parameter check.
   */
  public static OrganiserTransactionHistoryRepository provideOrganiserTransactionHistoryRepository(OrganiserTransactionHistoryApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTransactionHistoryModule.INSTANCE.provideOrganiserTransactionHistoryRepository(api));
  }
}
