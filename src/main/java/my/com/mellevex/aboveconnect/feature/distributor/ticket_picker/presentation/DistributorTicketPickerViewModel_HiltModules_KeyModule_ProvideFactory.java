/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, backed by a single shared instance
 * that create() returns.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation;

import dagger.internal.Factory;

public final class DistributorTicketPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide(), which delegates to KeyModule.provide and so yields true.
    return provide();
  }

  public static DistributorTicketPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorTicketPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call. The JVM's class initialization
   * rules make that one instance visible to all threads.
   */
  private static final class InstanceHolder {
    static final DistributorTicketPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorTicketPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
