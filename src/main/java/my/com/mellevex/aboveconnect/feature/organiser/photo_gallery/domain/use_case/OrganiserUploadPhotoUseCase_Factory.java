/*
 * Supplies OrganiserUploadPhotoUseCase objects through Dagger, on the same path as the other use
 * case factories in this package. create() stores the repository provider, and get() resolves it
 * and calls newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository;

public final class OrganiserUploadPhotoUseCase_Factory implements Factory<OrganiserUploadPhotoUseCase> {
  /**
   * Read only inside get(), so building the factory never touches the repository binding.
   */
  private final Provider<OrganiserPhotoRepository> repositoryProvider;

  public OrganiserUploadPhotoUseCase_Factory(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserUploadPhotoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserUploadPhotoUseCase_Factory create(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    return new OrganiserUploadPhotoUseCase_Factory(repositoryProvider);
  }

  public static OrganiserUploadPhotoUseCase newInstance(OrganiserPhotoRepository repository) {
    return new OrganiserUploadPhotoUseCase(repository);
  }
}
