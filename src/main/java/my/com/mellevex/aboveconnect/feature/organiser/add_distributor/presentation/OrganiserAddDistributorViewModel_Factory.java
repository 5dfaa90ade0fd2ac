/*
 * Creates OrganiserAddDistributorViewModel for Dagger from three providers: the user use case, the
 * standard input validator and the add-distributor use case. A factory is built through create
 * with those providers, and each get call pulls values from all three before passing them to
 * newInstance. Callers that already hold the dependencies can also use newInstance to build the
 * view model directly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.use_case.OrganiserAddDistributorUseCase;

public final class OrganiserAddDistributorViewModel_Factory implements Factory<OrganiserAddDistributorViewModel> {
  /**
   * The factory holds providers rather than values, so each dependency is resolved only when get
   * runs.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserAddDistributorUseCase> organiserAddDistributorUseCaseProvider;

  public OrganiserAddDistributorViewModel_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserAddDistributorUseCase> organiserAddDistributorUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.organiserAddDistributorUseCaseProvider = organiserAddDistributorUseCaseProvider;
  }

  @Override
  public OrganiserAddDistributorViewModel get() {
    // The three providers are queried from left to right, so the user use case resolves first. If
    // the providers are unscoped, each call can receive new dependency instances.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), organiserAddDistributorUseCaseProvider.get());
  }

  public static OrganiserAddDistributorViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserAddDistributorUseCase> organiserAddDistributorUseCaseProvider) {
    // Returns a new factory on each call, unlike the shared singletons of the no-argument
    // factories.
    return new OrganiserAddDistributorViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, organiserAddDistributorUseCaseProvider);
  }

  public static OrganiserAddDistributorViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserAddDistributorUseCase organiserAddDistributorUseCase) {
    return new OrganiserAddDistributorViewModel(userUseCase, validateStandardInput, organiserAddDistributorUseCase);
  }
}
