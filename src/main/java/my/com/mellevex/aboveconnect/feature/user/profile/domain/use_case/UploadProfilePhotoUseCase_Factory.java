/*
 * Builds UploadProfilePhotoUseCase objects for Dagger from a ProfileRepository provider. This is
 * the same repository type that the remove-photo and retrieve-profile factories in this package
 * depend on. get() resolves the provider and passes the result to newInstance, which calls the
 * constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository;

public final class UploadProfilePhotoUseCase_Factory implements Factory<UploadProfilePhotoUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public UploadProfilePhotoUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadProfilePhotoUseCase get() {
    // Each call makes a new use case. Sharing of the repository follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static UploadProfilePhotoUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new UploadProfilePhotoUseCase_Factory(repositoryProvider);
  }

  public static UploadProfilePhotoUseCase newInstance(ProfileRepository repository) {
    return new UploadProfilePhotoUseCase(repository);
  }
}
