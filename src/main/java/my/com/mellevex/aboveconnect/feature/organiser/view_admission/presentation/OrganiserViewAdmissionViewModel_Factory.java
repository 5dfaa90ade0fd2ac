/*
 * Supplies OrganiserViewAdmissionViewModel instances from two providers: the user use case and the
 * admissions use case. The providers are stored at construction, and each get() pulls one object
 * from each and hands both to newInstance, which calls the view model constructor in that order.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.use_case.OrganiserViewAdmissionsUseCase;

public final class OrganiserViewAdmissionViewModel_Factory implements Factory<OrganiserViewAdmissionViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserViewAdmissionsUseCase> viewAdmissionsUseCaseProvider;

  public OrganiserViewAdmissionViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserViewAdmissionsUseCase> viewAdmissionsUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.viewAdmissionsUseCaseProvider = viewAdmissionsUseCaseProvider;
  }

  @Override
  public OrganiserViewAdmissionViewModel get() {
    // Each call builds a fresh view model; the user provider is invoked before the admissions
    // provider.
    return newInstance(userUseCaseProvider.get(), viewAdmissionsUseCaseProvider.get());
  }

  public static OrganiserViewAdmissionViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserViewAdmissionsUseCase> viewAdmissionsUseCaseProvider) {
    return new OrganiserViewAdmissionViewModel_Factory(userUseCaseProvider, viewAdmissionsUseCaseProvider);
  }

  public static OrganiserViewAdmissionViewModel newInstance(UserUseCase userUseCase,
      OrganiserViewAdmissionsUseCase viewAdmissionsUseCase) {
    return new OrganiserViewAdmissionViewModel(userUseCase, viewAdmissionsUseCase);
  }
}
