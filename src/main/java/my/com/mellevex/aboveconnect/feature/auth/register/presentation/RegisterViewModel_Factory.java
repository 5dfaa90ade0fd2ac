/*
 * Builds RegisterViewModel for the Dagger graph from four stored providers: standard-input
 * validation, password-match checking, email validation and registration. The constructor or
 * create only records them. Each get call draws one instance from each provider and passes them to
 * newInstance, which calls the RegisterViewModel constructor, so every call returns a new view
 * model.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case.RegisterUseCase;
import my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case.ValidatePasswordMatch;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidatePasswordMatch> validatePasswordMatchProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  public RegisterViewModel_Factory(Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidatePasswordMatch> validatePasswordMatchProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validatePasswordMatchProvider = validatePasswordMatchProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Providers are asked in parameter order, once each per call, and the results must line up
    // with newInstance's parameters. Whether validators are shared between view models depends on
    // the providers' scoping.
    return newInstance(validateStandardInputProvider.get(), validatePasswordMatchProvider.get(), validateEmailInputProvider.get(), registerUseCaseProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidatePasswordMatch> validatePasswordMatchProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    return new RegisterViewModel_Factory(validateStandardInputProvider, validatePasswordMatchProvider, validateEmailInputProvider, registerUseCaseProvider);
  }

  /**
   * Constructs the view model directly from instances already in hand. get routes through here, so
   * the constructor argument order lives in one place.
   */
  public static RegisterViewModel newInstance(ValidateStandardInput validateStandardInput,
      ValidatePasswordMatch validatePasswordMatch, ValidateEmailInput validateEmailInput,
      RegisterUseCase registerUseCase) {
    return new RegisterViewModel(validateStandardInput, validatePasswordMatch, validateEmailInput, registerUseCase);
  }
}
