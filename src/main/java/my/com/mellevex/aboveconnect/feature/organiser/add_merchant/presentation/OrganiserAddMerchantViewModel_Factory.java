/*
 * Builds OrganiserAddMerchantViewModel objects for Dagger from three providers: a user use case, a
 * standard-input validator and the add-merchant use case. create stores the providers once. Every
 * get() then draws one value from each provider and hands them, in constructor order, to
 * newInstance. newInstance always calls the constructor, so each get() returns a separate
 * ViewModel and nothing is cached here.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.use_case.OrganiserAddMerchantUseCase;

public final class OrganiserAddMerchantViewModel_Factory implements Factory<OrganiserAddMerchantViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserAddMerchantUseCase> organiserAddMerchantUseCaseProvider;

  public OrganiserAddMerchantViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserAddMerchantUseCase> organiserAddMerchantUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.organiserAddMerchantUseCaseProvider = organiserAddMerchantUseCaseProvider;
  }

  @Override
  public OrganiserAddMerchantViewModel get() {
    // The arguments are resolved left to right, so the user use case is fetched first; if any
    // provider throws, no ViewModel is built.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), organiserAddMerchantUseCaseProvider.get());
  }

  public static OrganiserAddMerchantViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserAddMerchantUseCase> organiserAddMerchantUseCaseProvider) {
    return new OrganiserAddMerchantViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, organiserAddMerchantUseCaseProvider);
  }

  /**
   * Parameters follow the ViewModel constructor's order, so any change to that constructor must be
   * matched here, in get() and in create.
   */
  public static OrganiserAddMerchantViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserAddMerchantUseCase organiserAddMerchantUseCase) {
    return new OrganiserAddMerchantViewModel(userUseCase, validateStandardInput, organiserAddMerchantUseCase);
  }
}
