/*
 * Exposes KeyModule's constant true as a Dagger Factory, with get and the static provide both
 * delegating to KeyModule.provide. The factory holds no state, so create returns one shared
 * instance that is built lazily through InstanceHolder.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation;

import dagger.internal.Factory;

public final class CreateTokenEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateTokenEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateTokenEventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateTokenEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTokenEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
