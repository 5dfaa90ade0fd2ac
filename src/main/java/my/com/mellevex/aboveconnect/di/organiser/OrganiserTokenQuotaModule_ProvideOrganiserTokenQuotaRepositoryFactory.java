/*
 * Builds the repository for Dagger from a stored Provider of the API. create() makes the factory,
 * get() resolves the provider and calls the static method, and that method forwards to the module
 * object. The static method can also be called directly by code that already has an API.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.remote.OrganiserTokenQuotaApi;
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.repository.OrganiserTokenQuotaRepository;

public final class OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaRepositoryFactory implements Factory<OrganiserTokenQuotaRepository> {
  private final Provider<OrganiserTokenQuotaApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaRepositoryFactory(Provider<OrganiserTokenQuotaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTokenQuotaRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTokenQuotaRepository(apiProvider.get());
  }

  public static OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaRepositoryFactory create(Provider<OrganiserTokenQuotaApi> apiProvider) {
    return new OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaRepositoryFactory(apiProvider);
  }

  /**
   * A null api is rejected by the module's Kotlin non-null parameter check before any repository
   * exists.
   */
  public static OrganiserTokenQuotaRepository provideOrganiserTokenQuotaRepository(OrganiserTokenQuotaApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTokenQuotaModule.INSTANCE.provideOrganiserTokenQuotaRepository(api));
  }
}
