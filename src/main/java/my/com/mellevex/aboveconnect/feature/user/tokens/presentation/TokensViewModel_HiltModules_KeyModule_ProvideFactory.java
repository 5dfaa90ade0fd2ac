/*
 * Supplies the KeyModule boolean to Dagger. create() returns one shared instance from a nested
 * holder class, which is created on first access. get() boxes the constant true that
 * KeyModule.provide() returns.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation;

import dagger.internal.Factory;

public final class TokensViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TokensViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TokensViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TokensViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TokensViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
