/*
 * Builds DistributorAddDistributorViewModel objects for dependency injection. The factory keeps
 * three providers: one for the user use case, one for the standard input validator and one for the
 * add-distributor use case. On each get call it takes one value from each provider and passes them
 * to newInstance, which calls the view model constructor. The static create method is how the
 * graph gets a factory wired to those providers.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.use_case.DistributorAddDistributorUseCase;

public final class DistributorAddDistributorViewModel_Factory implements Factory<DistributorAddDistributorViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<DistributorAddDistributorUseCase> distributorAddDistributorUseCaseProvider;

  public DistributorAddDistributorViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorAddDistributorUseCase> distributorAddDistributorUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.distributorAddDistributorUseCaseProvider = distributorAddDistributorUseCaseProvider;
  }

  @Override
  public DistributorAddDistributorViewModel get() {
    // The providers are read in the same order as the constructor parameters. No instance is kept,
    // so each call returns a new view model, while its dependencies are new or shared as their own
    // providers decide.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), distributorAddDistributorUseCaseProvider.get());
  }

  public static DistributorAddDistributorViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorAddDistributorUseCase> distributorAddDistributorUseCaseProvider) {
    return new DistributorAddDistributorViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, distributorAddDistributorUseCaseProvider);
  }

  /**
   * Static path that bypasses the providers for callers that already hold all three dependencies;
   * the arguments go to the constructor in the order given.
   */
  public static DistributorAddDistributorViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      DistributorAddDistributorUseCase distributorAddDistributorUseCase) {
    return new DistributorAddDistributorViewModel(userUseCase, validateStandardInput, distributorAddDistributorUseCase);
  }
}
