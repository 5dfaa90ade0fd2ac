/*
 * Builds TokenEventRetrieveEventListUseCase from a TokenEventHomeRepository provider. get asks the
 * provider for a repository and hands it to newInstance, which calls the use-case constructor,
 * while create wraps a provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.token.event_home.domain.repository.TokenEventHomeRepository;

public final class TokenEventRetrieveEventListUseCase_Factory implements Factory<TokenEventRetrieveEventListUseCase> {
  private final Provider<TokenEventHomeRepository> repositoryProvider;

  public TokenEventRetrieveEventListUseCase_Factory(
      Provider<TokenEventHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenEventRetrieveEventListUseCase get() {
    // Each call returns a new use case, and whether the repository is shared depends on its
    // binding.
    return newInstance(repositoryProvider.get());
  }

  public static TokenEventRetrieveEventListUseCase_Factory create(
      Provider<TokenEventHomeRepository> repositoryProvider) {
    return new TokenEventRetrieveEventListUseCase_Factory(repositoryProvider);
  }

  public static TokenEventRetrieveEventListUseCase newInstance(TokenEventHomeRepository repository) {
    return new TokenEventRetrieveEventListUseCase(repository);
  }
}
