/*
 * Builds ProfileViewModel instances for dependency injection from five providers: the user,
 * retrieve-profile, upload-photo, remove-photo and logout use cases. The constructor or create
 * only stores the providers. Each get pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor in a fixed argument order.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.LogoutUseCase;
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.RemoveProfilePhotoUseCase;
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.RetrieveProfileUseCase;
import my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case.UploadProfilePhotoUseCase;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Providers are kept instead of resolved use cases, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveProfileUseCase> retrieveProfileUseCaseProvider;

  private final Provider<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseProvider;

  private final Provider<RemoveProfilePhotoUseCase> removeProfilePhotoUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Only assigns the five fields; no provider is called here.
   */
  public ProfileViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveProfileUseCase> retrieveProfileUseCaseProvider,
      Provider<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseProvider,
      Provider<RemoveProfilePhotoUseCase> removeProfilePhotoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveProfileUseCaseProvider = retrieveProfileUseCaseProvider;
    this.uploadProfilePhotoUseCaseProvider = uploadProfilePhotoUseCaseProvider;
    this.removeProfilePhotoUseCaseProvider = removeProfilePhotoUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolves the dependencies in the same order as the view model constructor's parameters.
    // Whether two view models share a use case depends on how that provider is bound.
    return newInstance(userUseCaseProvider.get(), retrieveProfileUseCaseProvider.get(), uploadProfilePhotoUseCaseProvider.get(), removeProfilePhotoUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveProfileUseCase> retrieveProfileUseCaseProvider,
      Provider<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseProvider,
      Provider<RemoveProfilePhotoUseCase> removeProfilePhotoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ProfileViewModel_Factory(userUseCaseProvider, retrieveProfileUseCaseProvider, uploadProfilePhotoUseCaseProvider, removeProfilePhotoUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved. get delegates here, so the
   * argument order must stay in step with ProfileViewModel's constructor.
   */
  public static ProfileViewModel newInstance(UserUseCase userUseCase,
      RetrieveProfileUseCase retrieveProfileUseCase,
      UploadProfilePhotoUseCase uploadProfilePhotoUseCase,
      RemoveProfilePhotoUseCase removeProfilePhotoUseCase, LogoutUseCase logoutUseCase) {
    return new ProfileViewModel(userUseCase, retrieveProfileUseCase, uploadProfilePhotoUseCase, removeProfilePhotoUseCase, logoutUseCase);
  }
}
