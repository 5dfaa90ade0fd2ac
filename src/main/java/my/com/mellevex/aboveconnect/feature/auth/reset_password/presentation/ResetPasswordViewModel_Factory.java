/*
 * Supplies ResetPasswordViewModel objects to Dagger from two providers, one for
 * ResetPasswordUseCase and one for ValidateStandardInput. get() resolves both providers and hands
 * the results to newInstance, which calls the view model constructor. create() only wraps the
 * given providers in a new factory, so what the providers return is decided by the graph and not
 * by this class.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.use_case.ResetPasswordUseCase;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  public ResetPasswordViewModel_Factory(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Both providers are asked again on every call and nothing is cached here, so whether the view
    // model receives shared or fresh use cases depends on the providers' bindings; the argument
    // order must follow the constructor, use case first and validator second.
    return newInstance(resetPasswordUseCaseProvider.get(), validateStandardInputProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider) {
    return new ResetPasswordViewModel_Factory(resetPasswordUseCaseProvider, validateStandardInputProvider);
  }

  /**
   * Static so the view model can be built directly from ready dependencies, bypassing providers.
   */
  public static ResetPasswordViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase,
      ValidateStandardInput validateStandardInput) {
    return new ResetPasswordViewModel(resetPasswordUseCase, validateStandardInput);
  }
}
