/*
 * Supplies a MerchantHistoryApi from the MerchantHistoryModule singleton. get() and the static
 * provide method give the same result, and create() returns one shared factory.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.merchant.history.data.remote.MerchantHistoryApi;

public final class MerchantHistoryModule_ProvideHistoryApiFactory implements Factory<MerchantHistoryApi> {
  @Override
  public MerchantHistoryApi get() {
    return provideHistoryApi();
  }

  private static final class InstanceHolder {
    static final MerchantHistoryModule_ProvideHistoryApiFactory INSTANCE = new MerchantHistoryModule_ProvideHistoryApiFactory();
  }

  public static MerchantHistoryModule_ProvideHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantHistoryApi provideHistoryApi() {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null to callers.
    return Preconditions.checkNotNullFromProvides(MerchantHistoryModule.INSTANCE.provideHistoryApi());
  }
}
