/*
 * Creates a TokenEventHomeRepository for Dagger by resolving a TokenEventHomeApi from the provider
 * and passing it to TokenEventHomeModule. This factory holds only that provider and no cached
 * result.
 */
package my.com.mellevex.aboveconnect.di.token;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.token.event_home.data.remote.TokenEventHomeApi;
import my.com.mellevex.aboveconnect.feature.token.event_home.domain.repository.TokenEventHomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenEventHomeModule_ProvideTokenEventHomeRepositoryFactory implements Factory<TokenEventHomeRepository> {
  // The api is requested on every get(), so a scoped provider supplies a shared api and an
  // unscoped one may supply a new api.
  private final Provider<TokenEventHomeApi> apiProvider;

  public TokenEventHomeModule_ProvideTokenEventHomeRepositoryFactory(
      Provider<TokenEventHomeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenEventHomeRepository get() {
    return provideTokenEventHomeRepository(apiProvider.get());
  }

  public static TokenEventHomeModule_ProvideTokenEventHomeRepositoryFactory create(
      Provider<TokenEventHomeApi> apiProvider) {
    return new TokenEventHomeModule_ProvideTokenEventHomeRepositoryFactory(apiProvider);
  }

  public static TokenEventHomeRepository provideTokenEventHomeRepository(TokenEventHomeApi api) {
    // Throws when TokenEventHomeModule returns null, so the repository that is injected is never
    // null.
    return Preconditions.checkNotNullFromProvides(TokenEventHomeModule.INSTANCE.provideTokenEventHomeRepository(api));
  }
}
