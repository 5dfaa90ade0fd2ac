/*
 * Dagger factory for KeyModule's key-set entry. The get method boxes the constant true from
 * KeyModule.provide, and create returns one shared instance because the factory keeps no state.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation;

import dagger.internal.Factory;

public final class MerchantViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Built lazily, once, when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantViewTransactionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MerchantViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
