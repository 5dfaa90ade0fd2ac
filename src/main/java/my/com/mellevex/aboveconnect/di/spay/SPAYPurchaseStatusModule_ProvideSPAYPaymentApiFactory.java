/*
 * Supplies SPAYPaymentApi objects by asking the SPAYPurchaseStatusModule singleton on each request
 * and rejecting null. The stateless factory is shared through one lazily built instance.
 */
package my.com.mellevex.aboveconnect.di.spay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.payment_spay.data.remote.SPAYPaymentApi;

public final class SPAYPurchaseStatusModule_ProvideSPAYPaymentApiFactory implements Factory<SPAYPaymentApi> {
  @Override
  public SPAYPaymentApi get() {
    return provideSPAYPaymentApi();
  }

  private static final class InstanceHolder {
    static final SPAYPurchaseStatusModule_ProvideSPAYPaymentApiFactory INSTANCE = new SPAYPurchaseStatusModule_ProvideSPAYPaymentApiFactory();
  }

  public static SPAYPurchaseStatusModule_ProvideSPAYPaymentApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can get the API without holding a factory object; a null module result
   * throws NullPointerException.
   */
  public static SPAYPaymentApi provideSPAYPaymentApi() {
    return Preconditions.checkNotNullFromProvides(SPAYPurchaseStatusModule.INSTANCE.provideSPAYPaymentApi());
  }
}
