/*
 * Builds DistributorQRCodeViewModel instances for Dagger: get() pulls a UserUseCase from the
 * stored provider and hands it to newInstance, which calls the constructor; create() wraps a
 * provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;

public final class DistributorQRCodeViewModel_Factory implements Factory<DistributorQRCodeViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public DistributorQRCodeViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public DistributorQRCodeViewModel get() {
    // Each call constructs a new view model, and the provider is asked for its UserUseCase only
    // here, never in the constructor.
    return newInstance(userUseCaseProvider.get());
  }

  public static DistributorQRCodeViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new DistributorQRCodeViewModel_Factory(userUseCaseProvider);
  }

  public static DistributorQRCodeViewModel newInstance(UserUseCase userUseCase) {
    return new DistributorQRCodeViewModel(userUseCase);
  }
}
