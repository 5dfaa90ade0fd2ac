/*
 * Supplies the Boolean key-set entry for the merchant view model by delegating to
 * KeyModule.provide, which returns true. create returns one shared instance kept in a nested
 * holder class. That holder builds the instance when it is first accessed, and later create calls
 * reuse it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation;

import dagger.internal.Factory;

public final class OrganiserApproveMerchantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserApproveMerchantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserApproveMerchantViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserApproveMerchantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserApproveMerchantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
