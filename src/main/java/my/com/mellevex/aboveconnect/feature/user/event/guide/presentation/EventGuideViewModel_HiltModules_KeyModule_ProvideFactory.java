/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide delegate
 * to it, and create returns one shared instance.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation;

import dagger.internal.Factory;

public final class EventGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventGuideViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use, so the single instance is created lazily and
   * safely across threads, with no locking.
   */
  private static final class InstanceHolder {
    static final EventGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
