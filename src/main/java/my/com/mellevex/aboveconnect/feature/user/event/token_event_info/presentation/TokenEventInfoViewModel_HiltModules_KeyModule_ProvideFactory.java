/*
 * Exposes KeyModule.provide() as a Factory<Boolean> for the view-model key set. One shared
 * instance, created by the InstanceHolder idiom on the first create() call, serves every request.
 * get() boxes the true value that provide() forwards from the module.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation;

import dagger.internal.Factory;

public final class TokenEventInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TokenEventInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TokenEventInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TokenEventInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TokenEventInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
