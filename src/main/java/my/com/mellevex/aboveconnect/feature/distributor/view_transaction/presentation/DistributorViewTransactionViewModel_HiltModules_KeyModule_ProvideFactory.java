/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so the key set entry can be fetched
 * like any other binding. get() boxes the true returned by the static provide(), and create()
 * always returns the one shared instance held in InstanceHolder.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation;

import dagger.internal.Factory;

public final class DistributorViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorViewTransactionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DistributorViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
