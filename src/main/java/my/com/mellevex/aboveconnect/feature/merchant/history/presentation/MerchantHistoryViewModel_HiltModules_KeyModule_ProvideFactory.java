/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() returns the boxed result of
 * the static provide(), which is always true, and create() returns the single instance kept in
 * InstanceHolder.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation;

import dagger.internal.Factory;

public final class MerchantHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MerchantHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
