/*
 * Supplies EventMerchantViewModel instances to Dagger from four providers: the user use case, the
 * standard and email input validators, and the join-as-merchant use case. get resolves each
 * provider and hands the results to newInstance, which calls the view model constructor. create is
 * the static entry point that wraps the four providers in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.use_case.JoinAsMerchantUseCase;

public final class EventMerchantViewModel_Factory implements Factory<EventMerchantViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<JoinAsMerchantUseCase> joinAsMerchantUseCaseProvider;

  /**
   * The providers are stored unresolved, so building the factory creates none of the dependencies.
   */
  public EventMerchantViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<JoinAsMerchantUseCase> joinAsMerchantUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.joinAsMerchantUseCaseProvider = joinAsMerchantUseCaseProvider;
  }

  @Override
  public EventMerchantViewModel get() {
    // Java evaluates these arguments left to right, so providers are read in constructor order. If
    // one throws, no view model is built and the later providers are not read.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), joinAsMerchantUseCaseProvider.get());
  }

  public static EventMerchantViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<JoinAsMerchantUseCase> joinAsMerchantUseCaseProvider) {
    return new EventMerchantViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, joinAsMerchantUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the view model directly
   * without any providers.
   */
  public static EventMerchantViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      JoinAsMerchantUseCase joinAsMerchantUseCase) {
    return new EventMerchantViewModel(userUseCase, validateStandardInput, validateEmailInput, joinAsMerchantUseCase);
  }
}
