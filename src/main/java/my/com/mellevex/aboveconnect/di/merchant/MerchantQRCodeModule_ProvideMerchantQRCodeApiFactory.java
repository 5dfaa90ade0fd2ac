/*
 * Supplies a MerchantQRCodeApi by calling the MerchantQRCodeModule singleton and rejecting null.
 * create() returns one factory, built lazily.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.remote.MerchantQRCodeApi;

public final class MerchantQRCodeModule_ProvideMerchantQRCodeApiFactory implements Factory<MerchantQRCodeApi> {
  @Override
  public MerchantQRCodeApi get() {
    return provideMerchantQRCodeApi();
  }

  private static final class InstanceHolder {
    static final MerchantQRCodeModule_ProvideMerchantQRCodeApiFactory INSTANCE = new MerchantQRCodeModule_ProvideMerchantQRCodeApiFactory();
  }

  public static MerchantQRCodeModule_ProvideMerchantQRCodeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can get the api without a factory instance; it adds only the null check to
   * the module call.
   */
  public static MerchantQRCodeApi provideMerchantQRCodeApi() {
    return Preconditions.checkNotNullFromProvides(MerchantQRCodeModule.INSTANCE.provideMerchantQRCodeApi());
  }
}
