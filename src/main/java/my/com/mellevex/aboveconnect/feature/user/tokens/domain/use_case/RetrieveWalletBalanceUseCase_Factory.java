/*
 * Builds RetrieveWalletBalanceUseCase from a TokensRepository. The factory keeps the repository
 * provider, and each get() asks it for a repository and hands that to newInstance, which runs the
 * constructor. create() only stores the provider, so the repository is not resolved until get() is
 * called.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.tokens.domain.repository.TokensRepository;

public final class RetrieveWalletBalanceUseCase_Factory implements Factory<RetrieveWalletBalanceUseCase> {
  private final Provider<TokensRepository> repositoryProvider;

  public RetrieveWalletBalanceUseCase_Factory(Provider<TokensRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveWalletBalanceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveWalletBalanceUseCase_Factory create(
      Provider<TokensRepository> repositoryProvider) {
    return new RetrieveWalletBalanceUseCase_Factory(repositoryProvider);
  }

  public static RetrieveWalletBalanceUseCase newInstance(TokensRepository repository) {
    return new RetrieveWalletBalanceUseCase(repository);
  }
}
