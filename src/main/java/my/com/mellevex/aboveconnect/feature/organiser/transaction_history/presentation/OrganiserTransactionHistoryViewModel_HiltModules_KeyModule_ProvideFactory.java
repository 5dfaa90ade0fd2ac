/*
 * Dagger factory for KeyModule's boolean map value. get and provide both delegate to
 * KeyModule.provide, which returns true. The factory holds no state, so create returns one shared
 * instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation;

import dagger.internal.Factory;

public final class OrganiserTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserTransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when INSTANCE is first read, so the instance is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final OrganiserTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
