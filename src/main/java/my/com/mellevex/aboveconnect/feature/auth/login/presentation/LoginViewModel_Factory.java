/*
 * Builds LoginViewModel for the Dagger graph from seven stored providers, one for each constructor
 * dependency. The constructor or create only records the providers. Each get call then draws one
 * instance from every provider and hands them to newInstance, which calls the LoginViewModel
 * constructor. The only state kept between calls is the set of providers, so every get yields a
 * new view model.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.FacebookSignInUseCase;
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.GoogleSignInUseCase;
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.LoginUseCase;
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.ThirdPartyLoginUseCase;
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.UpdateFCMTokenUseCase;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<UpdateFCMTokenUseCase> updateFCMTokenUseCaseProvider;

  private final Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;

  private final Provider<FacebookSignInUseCase> facebookSignInUseCaseProvider;

  private final Provider<ThirdPartyLoginUseCase> thirdPartyLoginUseCaseProvider;

  /**
   * Providers are only stored here and none is asked for a value until get runs, so building this
   * factory creates no use cases.
   */
  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<UpdateFCMTokenUseCase> updateFCMTokenUseCaseProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<FacebookSignInUseCase> facebookSignInUseCaseProvider,
      Provider<ThirdPartyLoginUseCase> thirdPartyLoginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.updateFCMTokenUseCaseProvider = updateFCMTokenUseCaseProvider;
    this.googleSignInUseCaseProvider = googleSignInUseCaseProvider;
    this.facebookSignInUseCaseProvider = facebookSignInUseCaseProvider;
    this.thirdPartyLoginUseCaseProvider = thirdPartyLoginUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call queries every provider once, in parameter order, so seven lookups produce one new
    // view model. Whether view models share use case objects depends on how each provider is
    // scoped, not on this factory.
    return newInstance(loginUseCaseProvider.get(), userUseCaseProvider.get(), validateStandardInputProvider.get(), updateFCMTokenUseCaseProvider.get(), googleSignInUseCaseProvider.get(), facebookSignInUseCaseProvider.get(), thirdPartyLoginUseCaseProvider.get());
  }

  /**
   * Static form of the constructor, taking the same seven providers in the same order.
   */
  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<UpdateFCMTokenUseCase> updateFCMTokenUseCaseProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<FacebookSignInUseCase> facebookSignInUseCaseProvider,
      Provider<ThirdPartyLoginUseCase> thirdPartyLoginUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, userUseCaseProvider, validateStandardInputProvider, updateFCMTokenUseCaseProvider, googleSignInUseCaseProvider, facebookSignInUseCaseProvider, thirdPartyLoginUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready instances with no providers involved, so a caller
   * that already holds the use cases can construct one directly. get delegates here, so
   * constructor argument order is fixed in this one place.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase, UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, UpdateFCMTokenUseCase updateFCMTokenUseCase,
      GoogleSignInUseCase googleSignInUseCase, FacebookSignInUseCase facebookSignInUseCase,
      ThirdPartyLoginUseCase thirdPartyLoginUseCase) {
    return new LoginViewModel(loginUseCase, userUseCase, validateStandardInput, updateFCMTokenUseCase, googleSignInUseCase, facebookSignInUseCase, thirdPartyLoginUseCase);
  }
}
