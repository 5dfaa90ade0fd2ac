/*
 * Builds DistributorTransferTokenViewModel instances for Dagger from four providers: user, input
 * validation, token balance retrieval and token transfer. Each get call reads one value from every
 * provider and passes the four values to newInstance, which calls the view model constructor. The
 * static create method is how the four providers are wired in. The static newInstance lets callers
 * that already hold the dependencies build the view model without any provider.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case.DistributorRetrieveTokenBalanceUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case.DistributorTransferTokenUseCase;

/**
 * No view model is cached here, so each get call yields a new instance. Whether the dependencies
 * inside it are shared depends on how each provider is scoped.
 */
public final class DistributorTransferTokenViewModel_Factory implements Factory<DistributorTransferTokenViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<DistributorRetrieveTokenBalanceUseCase> distributorRetrieveTokenBalanceUseCaseProvider;

  private final Provider<DistributorTransferTokenUseCase> distributorTransferTokenUseCaseProvider;

  /**
   * Providers are stored as given and are not checked. A null provider only fails, with a
   * NullPointerException, when get reaches it.
   */
  public DistributorTransferTokenViewModel_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorRetrieveTokenBalanceUseCase> distributorRetrieveTokenBalanceUseCaseProvider,
      Provider<DistributorTransferTokenUseCase> distributorTransferTokenUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.distributorRetrieveTokenBalanceUseCaseProvider = distributorRetrieveTokenBalanceUseCaseProvider;
    this.distributorTransferTokenUseCaseProvider = distributorTransferTokenUseCaseProvider;
  }

  @Override
  public DistributorTransferTokenViewModel get() {
    // Values are read in the order user, validator, balance, transfer. That order must match
    // newInstance's parameters, since all four are passed by position.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), distributorRetrieveTokenBalanceUseCaseProvider.get(), distributorTransferTokenUseCaseProvider.get());
  }

  /**
   * Static entry that wraps the same four providers in a new factory. It is equivalent to calling
   * the constructor.
   */
  public static DistributorTransferTokenViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorRetrieveTokenBalanceUseCase> distributorRetrieveTokenBalanceUseCaseProvider,
      Provider<DistributorTransferTokenUseCase> distributorTransferTokenUseCaseProvider) {
    return new DistributorTransferTokenViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, distributorRetrieveTokenBalanceUseCaseProvider, distributorTransferTokenUseCaseProvider);
  }

  /**
   * Path with no provider lookup. The get method ends here, and code that already has the four use
   * cases can call it too.
   */
  public static DistributorTransferTokenViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      DistributorRetrieveTokenBalanceUseCase distributorRetrieveTokenBalanceUseCase,
      DistributorTransferTokenUseCase distributorTransferTokenUseCase) {
    return new DistributorTransferTokenViewModel(userUseCase, validateStandardInput, distributorRetrieveTokenBalanceUseCase, distributorTransferTokenUseCase);
  }
}
