/*
 * Supplies the Boolean key-set entry for OrganiserMerchantViewModel as a Dagger factory. It
 * delegates to KeyModule.provide, which always returns true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation;

import dagger.internal.Factory;

public final class OrganiserMerchantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserMerchantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so every caller gets one shared instance, created when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserMerchantViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserMerchantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserMerchantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
