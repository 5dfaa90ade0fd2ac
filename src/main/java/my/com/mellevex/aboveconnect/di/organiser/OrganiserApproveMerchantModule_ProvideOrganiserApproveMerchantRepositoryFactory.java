/*
 * Produces the merchant-approval repository for Dagger. A provider of the API is saved at
 * construction; each get() takes an API from it and passes it to the module object's repository
 * method, which must not return null.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.remote.OrganiserApproveMerchantApi;
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository.OrganiserApproveMerchantRepository;

public final class OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantRepositoryFactory implements Factory<OrganiserApproveMerchantRepository> {
  private final Provider<OrganiserApproveMerchantApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantRepositoryFactory(Provider<OrganiserApproveMerchantApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The API is resolved first, so an exception from its provider escapes get() before the module
   * runs.
   */
  @Override
  public OrganiserApproveMerchantRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserApproveMerchantRepository(apiProvider.get());
  }

  /**
   * A new factory per call, because each wraps its own provider; the API factory instead hands out
   * one shared instance.
   */
  public static OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantRepositoryFactory create(Provider<OrganiserApproveMerchantApi> apiProvider) {
    return new OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantRepositoryFactory(apiProvider);
  }

  public static OrganiserApproveMerchantRepository provideOrganiserApproveMerchantRepository(OrganiserApproveMerchantApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserApproveMerchantModule.INSTANCE.provideOrganiserApproveMerchantRepository(api));
  }
}
