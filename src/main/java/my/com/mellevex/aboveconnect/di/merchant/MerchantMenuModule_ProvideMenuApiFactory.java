/*
 * Supplies a MerchantMenuApi from the MerchantMenuModule singleton. get() delegates to the static
 * provide method, which throws on a null result.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.merchant.menu.data.remote.MerchantMenuApi;

public final class MerchantMenuModule_ProvideMenuApiFactory implements Factory<MerchantMenuApi> {
  @Override
  public MerchantMenuApi get() {
    return provideMenuApi();
  }

  private static final class InstanceHolder {
    static final MerchantMenuModule_ProvideMenuApiFactory INSTANCE = new MerchantMenuModule_ProvideMenuApiFactory();
  }

  /**
   * Returns the holder's shared instance, so repeated calls give the same object.
   */
  public static MerchantMenuModule_ProvideMenuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantMenuApi provideMenuApi() {
    return Preconditions.checkNotNullFromProvides(MerchantMenuModule.INSTANCE.provideMenuApi());
  }
}
