/*
 * Builds SplashViewModel from providers of the user, country and general-profile use cases. get()
 * resolves all three providers and passes them, in constructor order, to newInstance(). create()
 * wraps a given set of providers in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.country.CountryUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.splash.domain.use_case.GeneralProfileUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  private final Provider<GeneralProfileUseCase> generalProfileUseCaseProvider;

  public SplashViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<GeneralProfileUseCase> generalProfileUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.generalProfileUseCaseProvider = generalProfileUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Returns a new view model on every call. Whether the three use cases are shared across view
    // models depends on how their providers are scoped, not on this factory.
    return newInstance(userUseCaseProvider.get(), countryUseCaseProvider.get(), generalProfileUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<GeneralProfileUseCase> generalProfileUseCaseProvider) {
    return new SplashViewModel_Factory(userUseCaseProvider, countryUseCaseProvider, generalProfileUseCaseProvider);
  }

  /**
   * Lets callers that already hold resolved use cases build the view model without going through
   * providers.
   */
  public static SplashViewModel newInstance(UserUseCase userUseCase,
      CountryUseCase countryUseCase, GeneralProfileUseCase generalProfileUseCase) {
    return new SplashViewModel(userUseCase, countryUseCase, generalProfileUseCase);
  }
}
