/*
 * Adapts the module's repository provider to Dagger's Factory. create() wraps a Provider of the
 * API. Each get() pulls an API from that provider and hands it to the static method, which calls
 * the module object and turns a null result into an exception.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.remote.OrganiserTicketQuotaApi;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.repository.OrganiserTicketQuotaRepository;

public final class OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaRepositoryFactory implements Factory<OrganiserTicketQuotaRepository> {
  /**
   * Final and set once. Whether repeated get() calls see the same API depends entirely on this
   * provider.
   */
  private final Provider<OrganiserTicketQuotaApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaRepositoryFactory(Provider<OrganiserTicketQuotaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTicketQuotaRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTicketQuotaRepository(apiProvider.get());
  }

  public static OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaRepositoryFactory create(Provider<OrganiserTicketQuotaApi> apiProvider) {
    return new OrganiserTicketQuotaModule_ProvideOrganiserTicketQuotaRepositoryFactory(apiProvider);
  }

  /**
   * Can be called without a factory instance. A null api fails Kotlin's non-null parameter check
   * inside the module.
   */
  public static OrganiserTicketQuotaRepository provideOrganiserTicketQuotaRepository(OrganiserTicketQuotaApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTicketQuotaModule.INSTANCE.provideOrganiserTicketQuotaRepository(api));
  }
}
