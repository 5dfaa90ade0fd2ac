/*
 * Gives Dagger the TokenEventHomeApi from TokenEventHomeModule; the factory takes no inputs, so a
 * single shared instance is returned by create().
 */
package my.com.mellevex.aboveconnect.di.token;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.token.event_home.data.remote.TokenEventHomeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenEventHomeModule_ProvideTokenEventHomeApiFactory implements Factory<TokenEventHomeApi> {
  @Override
  public TokenEventHomeApi get() {
    return provideTokenEventHomeApi();
  }

  public static TokenEventHomeModule_ProvideTokenEventHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenEventHomeApi provideTokenEventHomeApi() {
    // A null from the module throws here, so the api is never injected as null.
    return Preconditions.checkNotNullFromProvides(TokenEventHomeModule.INSTANCE.provideTokenEventHomeApi());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building this instance until create() first uses it.
     */
    static final TokenEventHomeModule_ProvideTokenEventHomeApiFactory INSTANCE = new TokenEventHomeModule_ProvideTokenEventHomeApiFactory();
  }
}
