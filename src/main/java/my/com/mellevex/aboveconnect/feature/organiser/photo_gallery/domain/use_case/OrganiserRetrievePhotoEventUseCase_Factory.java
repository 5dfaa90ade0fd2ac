/*
 * Supplies OrganiserRetrievePhotoEventUseCase objects through Dagger. Its one field is the
 * repository provider given to create(). get() resolves that provider at call time, not at
 * construction, so the repository is looked up only when a use case is requested.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository;

public final class OrganiserRetrievePhotoEventUseCase_Factory implements Factory<OrganiserRetrievePhotoEventUseCase> {
  private final Provider<OrganiserPhotoRepository> repositoryProvider;

  public OrganiserRetrievePhotoEventUseCase_Factory(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrievePhotoEventUseCase get() {
    // Every call returns a new use case built around whatever repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrievePhotoEventUseCase_Factory create(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    return new OrganiserRetrievePhotoEventUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrievePhotoEventUseCase newInstance(OrganiserPhotoRepository repository) {
    return new OrganiserRetrievePhotoEventUseCase(repository);
  }
}
