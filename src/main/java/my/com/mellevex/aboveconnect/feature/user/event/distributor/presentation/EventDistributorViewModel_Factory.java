/*
 * Supplies EventDistributorViewModel objects to the injection graph. Four providers are stored,
 * one for each constructor dependency: the user use case, two input validators and the distributor
 * join use case. get() takes a value from each and passes them to newInstance, which calls the
 * view model constructor. create() wraps the providers into a factory.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.use_case.JoinAsDistributorUseCase;

public final class EventDistributorViewModel_Factory implements Factory<EventDistributorViewModel> {
  /**
   * Stored providers are queried only inside get(), so dependencies are obtained each time a view
   * model is requested.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<ValidateEmailInput> validateEmailInputProvider;

  private final Provider<JoinAsDistributorUseCase> joinAsDistributorUseCaseProvider;

  public EventDistributorViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<JoinAsDistributorUseCase> joinAsDistributorUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.validateEmailInputProvider = validateEmailInputProvider;
    this.joinAsDistributorUseCaseProvider = joinAsDistributorUseCaseProvider;
  }

  @Override
  public EventDistributorViewModel get() {
    // Argument order mirrors newInstance. A new dependency needs a field, a parameter in the
    // factory constructor and in create, and an entry in this call.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), validateEmailInputProvider.get(), joinAsDistributorUseCaseProvider.get());
  }

  public static EventDistributorViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<ValidateEmailInput> validateEmailInputProvider,
      Provider<JoinAsDistributorUseCase> joinAsDistributorUseCaseProvider) {
    return new EventDistributorViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, validateEmailInputProvider, joinAsDistributorUseCaseProvider);
  }

  /**
   * Builds the view model straight from the given instances, with no provider involved.
   */
  public static EventDistributorViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput, ValidateEmailInput validateEmailInput,
      JoinAsDistributorUseCase joinAsDistributorUseCase) {
    return new EventDistributorViewModel(userUseCase, validateStandardInput, validateEmailInput, joinAsDistributorUseCase);
  }
}
