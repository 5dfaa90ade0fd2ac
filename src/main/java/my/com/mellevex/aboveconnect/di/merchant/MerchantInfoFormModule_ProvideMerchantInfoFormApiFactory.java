/*
 * Supplies a MerchantInfoFormApi by calling the MerchantInfoFormModule singleton and refusing a
 * null return. The factory has no state, so create() reuses one instance.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.remote.MerchantInfoFormApi;

public final class MerchantInfoFormModule_ProvideMerchantInfoFormApiFactory implements Factory<MerchantInfoFormApi> {
  @Override
  public MerchantInfoFormApi get() {
    return provideMerchantInfoFormApi();
  }

  /**
   * The JVM loads this holder only on the first create() call, which keeps construction lazy and
   * done once.
   */
  private static final class InstanceHolder {
    static final MerchantInfoFormModule_ProvideMerchantInfoFormApiFactory INSTANCE = new MerchantInfoFormModule_ProvideMerchantInfoFormApiFactory();
  }

  public static MerchantInfoFormModule_ProvideMerchantInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantInfoFormApi provideMerchantInfoFormApi() {
    return Preconditions.checkNotNullFromProvides(MerchantInfoFormModule.INSTANCE.provideMerchantInfoFormApi());
  }
}
