package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation;

import dagger.internal.Factory;

/**
 * Provides the constant true for the view model's key-set entry. create() returns one shared
 * factory kept in a nested holder class, which the JVM initializes on first access.
 */
public final class EventDistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static EventDistributorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventDistributorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventDistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
