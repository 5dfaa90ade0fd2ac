/*
 * Supplies OrganiserTransferTokenViewModel instances from four providers: a user use case, an
 * input validator, a token-balance retrieval use case and a token-transfer use case. create or the
 * constructor stores the providers. get() pulls one object from each and passes them to
 * newInstance, which calls the view model constructor with them in the same order. The factory
 * keeps no other state, so one factory can serve many requests.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case.OrganiserRetrieveTokenBalanceEventUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case.OrganiserTransferTokenUseCase;

public final class OrganiserTransferTokenViewModel_Factory implements Factory<OrganiserTransferTokenViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserRetrieveTokenBalanceEventUseCase> organiserRetrieveTokenBalanceEventUseCaseProvider;

  private final Provider<OrganiserTransferTokenUseCase> organiserTransferTokenUseCaseProvider;

  /**
   * The constructor only stores the providers; none of them is invoked until get() runs.
   */
  public OrganiserTransferTokenViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTokenBalanceEventUseCase> organiserRetrieveTokenBalanceEventUseCaseProvider,
      Provider<OrganiserTransferTokenUseCase> organiserTransferTokenUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.organiserRetrieveTokenBalanceEventUseCaseProvider = organiserRetrieveTokenBalanceEventUseCaseProvider;
    this.organiserTransferTokenUseCaseProvider = organiserTransferTokenUseCaseProvider;
  }

  @Override
  public OrganiserTransferTokenViewModel get() {
    // Providers are called left to right in constructor-argument order. A new view model is
    // returned on every get(), and whether the four dependencies are shared between view models
    // depends on how each provider is scoped.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), organiserRetrieveTokenBalanceEventUseCaseProvider.get(), organiserTransferTokenUseCaseProvider.get());
  }

  public static OrganiserTransferTokenViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTokenBalanceEventUseCase> organiserRetrieveTokenBalanceEventUseCaseProvider,
      Provider<OrganiserTransferTokenUseCase> organiserTransferTokenUseCaseProvider) {
    return new OrganiserTransferTokenViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, organiserRetrieveTokenBalanceEventUseCaseProvider, organiserTransferTokenUseCaseProvider);
  }

  /**
   * Parameter order must match the view model constructor; each argument has a distinct type, so a
   * swapped argument would fail to compile rather than misbehave.
   */
  public static OrganiserTransferTokenViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserRetrieveTokenBalanceEventUseCase organiserRetrieveTokenBalanceEventUseCase,
      OrganiserTransferTokenUseCase organiserTransferTokenUseCase) {
    return new OrganiserTransferTokenViewModel(userUseCase, validateStandardInput, organiserRetrieveTokenBalanceEventUseCase, organiserTransferTokenUseCase);
  }
}
