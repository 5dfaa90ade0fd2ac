/*
 * Exposes the merchant approval API from OrganiserApproveMerchantModule.INSTANCE through Dagger's
 * Factory interface. get() forwards to the static provide method, so both paths run the same
 * module call and null check.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.remote.OrganiserApproveMerchantApi;

public final class OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantApiFactory implements Factory<OrganiserApproveMerchantApi> {
  @Override
  public OrganiserApproveMerchantApi get() {
    return provideOrganiserApproveMerchantApi();
  }

  /**
   * Lazy holder: the instance is created the first time create() reads it, and only then.
   */
  private static final class InstanceHolder {
    static final OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantApiFactory INSTANCE = new OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantApiFactory();
  }

  public static OrganiserApproveMerchantModule_ProvideOrganiserApproveMerchantApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserApproveMerchantApi provideOrganiserApproveMerchantApi() {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OrganiserApproveMerchantModule.INSTANCE.provideOrganiserApproveMerchantApi());
  }
}
