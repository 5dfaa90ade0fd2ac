/*
 * Builds OrganiserTokenQuotaViewModel for Dagger from two providers: the user use case and the
 * token quota retrieval use case. get() resolves both and passes them to newInstance, which calls
 * the view model constructor in that order. The static create() and newInstance() let callers wire
 * a factory or build directly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.use_case.OrganiserRetrieveTokenQuotaUseCase;

public final class OrganiserTokenQuotaViewModel_Factory implements Factory<OrganiserTokenQuotaViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveTokenQuotaUseCase> organiserRetrieveQuotaUseCaseProvider;

  public OrganiserTokenQuotaViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTokenQuotaUseCase> organiserRetrieveQuotaUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveQuotaUseCaseProvider = organiserRetrieveQuotaUseCaseProvider;
  }

  @Override
  public OrganiserTokenQuotaViewModel get() {
    // The user use case is resolved before the quota use case. Each call yields a new view model,
    // and nothing is cached.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveQuotaUseCaseProvider.get());
  }

  public static OrganiserTokenQuotaViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveTokenQuotaUseCase> organiserRetrieveQuotaUseCaseProvider) {
    return new OrganiserTokenQuotaViewModel_Factory(userUseCaseProvider, organiserRetrieveQuotaUseCaseProvider);
  }

  public static OrganiserTokenQuotaViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveTokenQuotaUseCase organiserRetrieveQuotaUseCase) {
    // Argument order must follow the view model constructor. The two parameters have distinct
    // types, so a swap is caught at compile time.
    return new OrganiserTokenQuotaViewModel(userUseCase, organiserRetrieveQuotaUseCase);
  }
}
