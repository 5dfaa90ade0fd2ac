/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>: create() returns one shared instance
 * held by a holder class that the JVM initializes on first use, and get() boxes the true value
 * returned by the static provide().
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation;

import dagger.internal.Factory;

public final class EventReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventReferralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventReferralViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventReferralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventReferralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
