/*
 * Builds OrganiserTokenMenuViewModel for Dagger from three providers: the user use case, the token
 * event retrieval use case and the token status toggle use case. get() resolves all three and
 * hands them to newInstance, which calls the view model constructor with them in that fixed order.
 * The static create() wires a factory from providers, while newInstance() builds directly from
 * ready dependencies.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case.OrganiserTokenRetrieveEventUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case.OrganiserTokenToggleStatusUseCase;

public final class OrganiserTokenMenuViewModel_Factory implements Factory<OrganiserTokenMenuViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserTokenRetrieveEventUseCase> organiserRetrieveEventUseCaseProvider;

  private final Provider<OrganiserTokenToggleStatusUseCase> organiserToggleStatusUseCaseProvider;

  public OrganiserTokenMenuViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserTokenRetrieveEventUseCase> organiserRetrieveEventUseCaseProvider,
      Provider<OrganiserTokenToggleStatusUseCase> organiserToggleStatusUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveEventUseCaseProvider = organiserRetrieveEventUseCaseProvider;
    this.organiserToggleStatusUseCaseProvider = organiserToggleStatusUseCaseProvider;
  }

  @Override
  public OrganiserTokenMenuViewModel get() {
    // Providers are resolved left to right, so the user use case is obtained first. Each call
    // yields a new view model, and no instance is cached here.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveEventUseCaseProvider.get(), organiserToggleStatusUseCaseProvider.get());
  }

  public static OrganiserTokenMenuViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserTokenRetrieveEventUseCase> organiserRetrieveEventUseCaseProvider,
      Provider<OrganiserTokenToggleStatusUseCase> organiserToggleStatusUseCaseProvider) {
    return new OrganiserTokenMenuViewModel_Factory(userUseCaseProvider, organiserRetrieveEventUseCaseProvider, organiserToggleStatusUseCaseProvider);
  }

  public static OrganiserTokenMenuViewModel newInstance(UserUseCase userUseCase,
      OrganiserTokenRetrieveEventUseCase organiserRetrieveEventUseCase,
      OrganiserTokenToggleStatusUseCase organiserToggleStatusUseCase) {
    // Argument order must match the view model constructor's parameter order. The two organiser
    // use cases have different types, so swapping them fails to compile rather than misbehaving.
    return new OrganiserTokenMenuViewModel(userUseCase, organiserRetrieveEventUseCase, organiserToggleStatusUseCase);
  }
}
