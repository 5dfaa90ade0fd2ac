/*
 * Builds the organiser merchant repository from an API object. get() pulls the API from the stored
 * provider and passes it to OrganiserMerchantModule.INSTANCE. create() makes a new factory for
 * each provider it receives rather than sharing one.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.remote.OrganiserMerchantApi;
import my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.repository.OrganiserMerchantRepository;

public final class OrganiserMerchantModule_ProvideOrganiserMerchantRepositoryFactory implements Factory<OrganiserMerchantRepository> {
  /**
   * Read only inside get(), once per call, so the API is produced on each request and errors in
   * producing it appear then.
   */
  private final Provider<OrganiserMerchantApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserMerchantModule_ProvideOrganiserMerchantRepositoryFactory(Provider<OrganiserMerchantApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserMerchantRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserMerchantRepository(apiProvider.get());
  }

  public static OrganiserMerchantModule_ProvideOrganiserMerchantRepositoryFactory create(Provider<OrganiserMerchantApi> apiProvider) {
    return new OrganiserMerchantModule_ProvideOrganiserMerchantRepositoryFactory(apiProvider);
  }

  public static OrganiserMerchantRepository provideOrganiserMerchantRepository(OrganiserMerchantApi api) {
    // The static form skips the provider when an API is already at hand. A null repository from
    // the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserMerchantModule.INSTANCE.provideOrganiserMerchantRepository(api));
  }
}
