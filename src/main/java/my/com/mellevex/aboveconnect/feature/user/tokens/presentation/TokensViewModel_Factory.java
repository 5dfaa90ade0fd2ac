/*
 * Builds a TokensViewModel for dependency injection from a user use case and a wallet-balance use
 * case. Each call to get() asks both stored providers for values and passes them, in constructor
 * order, to newInstance. create() only stores the providers and does not read them, so neither
 * dependency is resolved until get() runs.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.use_case.RetrieveWalletBalanceUseCase;

public final class TokensViewModel_Factory implements Factory<TokensViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveWalletBalanceUseCase> retrieveWalletBalanceUseCaseProvider;

  public TokensViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveWalletBalanceUseCase> retrieveWalletBalanceUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveWalletBalanceUseCaseProvider = retrieveWalletBalanceUseCaseProvider;
  }

  @Override
  public TokensViewModel get() {
    // The user use case is fetched first. If that provider fails, the wallet-balance provider is
    // never asked.
    return newInstance(userUseCaseProvider.get(), retrieveWalletBalanceUseCaseProvider.get());
  }

  public static TokensViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveWalletBalanceUseCase> retrieveWalletBalanceUseCaseProvider) {
    return new TokensViewModel_Factory(userUseCaseProvider, retrieveWalletBalanceUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready use cases, skipping the providers.
   */
  public static TokensViewModel newInstance(UserUseCase userUseCase,
      RetrieveWalletBalanceUseCase retrieveWalletBalanceUseCase) {
    return new TokensViewModel(userUseCase, retrieveWalletBalanceUseCase);
  }
}
