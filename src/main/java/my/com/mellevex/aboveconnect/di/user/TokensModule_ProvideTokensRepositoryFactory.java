package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.tokens.data.remote.TokensApi;
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.repository.TokensRepository;

public final class TokensModule_ProvideTokensRepositoryFactory implements Factory<TokensRepository> {
  private final Provider<TokensApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public TokensModule_ProvideTokensRepositoryFactory(Provider<TokensApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TokensRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideTokensRepository(apiProvider.get());
  }

  public static TokensModule_ProvideTokensRepositoryFactory create(Provider<TokensApi> apiProvider) {
    return new TokensModule_ProvideTokensRepositoryFactory(apiProvider);
  }

  public static TokensRepository provideTokensRepository(TokensApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(TokensModule.INSTANCE.provideTokensRepository(api));
  }
}
