/*
 * Exposes KeyModule's constant true as a Dagger Factory, with get and the static provide both
 * delegating to KeyModule.provide. The factory holds no state, so create hands out one shared
 * instance that is built lazily through InstanceHolder.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation;

import dagger.internal.Factory;

public final class TokenEventHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TokenEventHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TokenEventHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TokenEventHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TokenEventHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
