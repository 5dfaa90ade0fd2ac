/*
 * Supplies EventGuideViewModel objects to Dagger. Four providers are captured at construction:
 * input validation, the user use case, the distributor list use case and the ask-distributor use
 * case. Each get call resolves all four and passes them to newInstance, which calls the view model
 * constructor. The static create method wires the factory from providers. newInstance can also
 * build the view model from dependencies that are already resolved, with no providers involved.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case.EventAskDistributorUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case.EventDistributorListUseCase;

public final class EventGuideViewModel_Factory implements Factory<EventGuideViewModel> {
  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<EventDistributorListUseCase> eventDistributorListUseCaseProvider;

  private final Provider<EventAskDistributorUseCase> eventAskDistributorUseCaseProvider;

  /**
   * The four provider types are all distinct, so putting one in the wrong field or argument slot
   * fails to compile instead of passing silently.
   */
  public EventGuideViewModel_Factory(Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<EventDistributorListUseCase> eventDistributorListUseCaseProvider,
      Provider<EventAskDistributorUseCase> eventAskDistributorUseCaseProvider) {
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.eventDistributorListUseCaseProvider = eventDistributorListUseCaseProvider;
    this.eventAskDistributorUseCaseProvider = eventAskDistributorUseCaseProvider;
  }

  @Override
  public EventGuideViewModel get() {
    // Every call resolves each provider again, in declaration order, and returns a new view model
    // built from whatever the providers give at that moment.
    return newInstance(validateStandardInputProvider.get(), userUseCaseProvider.get(), eventDistributorListUseCaseProvider.get(), eventAskDistributorUseCaseProvider.get());
  }

  public static EventGuideViewModel_Factory create(
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<EventDistributorListUseCase> eventDistributorListUseCaseProvider,
      Provider<EventAskDistributorUseCase> eventAskDistributorUseCaseProvider) {
    return new EventGuideViewModel_Factory(validateStandardInputProvider, userUseCaseProvider, eventDistributorListUseCaseProvider, eventAskDistributorUseCaseProvider);
  }

  public static EventGuideViewModel newInstance(ValidateStandardInput validateStandardInput,
      UserUseCase userUseCase, EventDistributorListUseCase eventDistributorListUseCase,
      EventAskDistributorUseCase eventAskDistributorUseCase) {
    return new EventGuideViewModel(validateStandardInput, userUseCase, eventDistributorListUseCase, eventAskDistributorUseCase);
  }
}
