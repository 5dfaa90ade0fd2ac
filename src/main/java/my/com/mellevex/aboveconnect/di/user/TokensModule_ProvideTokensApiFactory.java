/*
 * Provides TokensApi values by calling the TokensModule singleton on every get() and checking for
 * null, with one shared factory that holds no state.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.tokens.data.remote.TokensApi;

public final class TokensModule_ProvideTokensApiFactory implements Factory<TokensApi> {
  @Override
  public TokensApi get() {
    return provideTokensApi();
  }

  private static final class InstanceHolder {
    static final TokensModule_ProvideTokensApiFactory INSTANCE = new TokensModule_ProvideTokensApiFactory();
  }

  /**
   * Always hands back the holder's single instance, created on the first call.
   */
  public static TokensModule_ProvideTokensApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokensApi provideTokensApi() {
    return Preconditions.checkNotNullFromProvides(TokensModule.INSTANCE.provideTokensApi());
  }
}
