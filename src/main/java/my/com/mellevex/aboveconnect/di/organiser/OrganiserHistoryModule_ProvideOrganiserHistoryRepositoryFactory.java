/*
 * Builds the organiser history repository: get() takes an API from the stored provider and hands
 * it to OrganiserHistoryModule.INSTANCE. Each create() call returns a new factory bound to its
 * provider, unlike the shared API factories.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.history.data.remote.OrganiserHistoryApi;
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.repository.OrganiserHistoryRepository;

public final class OrganiserHistoryModule_ProvideOrganiserHistoryRepositoryFactory implements Factory<OrganiserHistoryRepository> {
  /**
   * Not resolved at construction. Each get() reads it once, so a failure in producing the API
   * surfaces at the first repository request.
   */
  private final Provider<OrganiserHistoryApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserHistoryModule_ProvideOrganiserHistoryRepositoryFactory(Provider<OrganiserHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserHistoryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserHistoryRepository(apiProvider.get());
  }

  public static OrganiserHistoryModule_ProvideOrganiserHistoryRepositoryFactory create(Provider<OrganiserHistoryApi> apiProvider) {
    return new OrganiserHistoryModule_ProvideOrganiserHistoryRepositoryFactory(apiProvider);
  }

  public static OrganiserHistoryRepository provideOrganiserHistoryRepository(OrganiserHistoryApi api) {
    // Callers that already hold an API can use this directly. A null repository from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserHistoryModule.INSTANCE.provideOrganiserHistoryRepository(api));
  }
}
