/*
 * Exposes KeyModule's constant true value as a Factory and hands out one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation;

import dagger.internal.Factory;

public final class DistributorTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistributorTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the JVM's class initialization rules
    // create INSTANCE lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistributorTicketInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DistributorTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
