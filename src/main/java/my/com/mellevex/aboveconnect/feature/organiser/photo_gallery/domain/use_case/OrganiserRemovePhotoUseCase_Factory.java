/*
 * Supplies OrganiserRemovePhotoUseCase objects through Dagger by pairing a stored repository
 * provider with the use case's constructor. create() wraps a provider in a factory, and get()
 * resolves the provider and delegates to newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository;

public final class OrganiserRemovePhotoUseCase_Factory implements Factory<OrganiserRemovePhotoUseCase> {
  private final Provider<OrganiserPhotoRepository> repositoryProvider;

  public OrganiserRemovePhotoUseCase_Factory(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRemovePhotoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRemovePhotoUseCase_Factory create(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    return new OrganiserRemovePhotoUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without a provider or a
   * factory.
   */
  public static OrganiserRemovePhotoUseCase newInstance(OrganiserPhotoRepository repository) {
    return new OrganiserRemovePhotoUseCase(repository);
  }
}
