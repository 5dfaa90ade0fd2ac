/*
 * Exposes the add-merchant API from OrganiserAddMerchantModule.INSTANCE as a Dagger Factory with
 * no dependencies. get() and the static provide method give the same result.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.remote.OrganiserAddMerchantApi;

public final class OrganiserAddMerchantModule_ProvideOrganiserAddMerchantApiFactory implements Factory<OrganiserAddMerchantApi> {
  @Override
  public OrganiserAddMerchantApi get() {
    return provideOrganiserAddMerchantApi();
  }

  /**
   * The nested class defers building the single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final OrganiserAddMerchantModule_ProvideOrganiserAddMerchantApiFactory INSTANCE = new OrganiserAddMerchantModule_ProvideOrganiserAddMerchantApiFactory();
  }

  public static OrganiserAddMerchantModule_ProvideOrganiserAddMerchantApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserAddMerchantApi provideOrganiserAddMerchantApi() {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserAddMerchantModule.INSTANCE.provideOrganiserAddMerchantApi());
  }
}
