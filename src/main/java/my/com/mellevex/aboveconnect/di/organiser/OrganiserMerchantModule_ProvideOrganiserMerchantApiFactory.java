/*
 * Exposes the organiser merchant API from OrganiserMerchantModule.INSTANCE through Dagger's
 * Factory interface. With no inputs, it is shared through a lazily built single instance.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.remote.OrganiserMerchantApi;

public final class OrganiserMerchantModule_ProvideOrganiserMerchantApiFactory implements Factory<OrganiserMerchantApi> {
  @Override
  public OrganiserMerchantApi get() {
    return provideOrganiserMerchantApi();
  }

  /**
   * The JVM builds this instance once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final OrganiserMerchantModule_ProvideOrganiserMerchantApiFactory INSTANCE = new OrganiserMerchantModule_ProvideOrganiserMerchantApiFactory();
  }

  public static OrganiserMerchantModule_ProvideOrganiserMerchantApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserMerchantApi provideOrganiserMerchantApi() {
    // Each call reaches the module anew, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserMerchantModule.INSTANCE.provideOrganiserMerchantApi());
  }
}
