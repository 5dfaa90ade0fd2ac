/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>. get() boxes the constant true, and
 * create() returns one shared instance on every call.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation;

import dagger.internal.Factory;

public final class OrganiserAddMerchantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserAddMerchantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserAddMerchantViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so the shared instance is
   * built lazily and without locking.
   */
  private static final class InstanceHolder {
    static final OrganiserAddMerchantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserAddMerchantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
