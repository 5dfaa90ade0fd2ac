/*
 * Turns a photo API into the organiser photo repository. The API comes from the stored provider at
 * each get(), and OrganiserPhotoGalleryModule.INSTANCE builds the repository from it. Each
 * create() call yields a new factory tied to the provider it was given.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.remote.OrganiserPhotoApi;
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository;

public final class OrganiserPhotoGalleryModule_ProvideOrganiserPhotoRepositoryFactory implements Factory<OrganiserPhotoRepository> {
  /**
   * Held unresolved until get() runs, at which point it is read once for every repository built.
   */
  private final Provider<OrganiserPhotoApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserPhotoGalleryModule_ProvideOrganiserPhotoRepositoryFactory(Provider<OrganiserPhotoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserPhotoRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserPhotoRepository(apiProvider.get());
  }

  public static OrganiserPhotoGalleryModule_ProvideOrganiserPhotoRepositoryFactory create(Provider<OrganiserPhotoApi> apiProvider) {
    return new OrganiserPhotoGalleryModule_ProvideOrganiserPhotoRepositoryFactory(apiProvider);
  }

  public static OrganiserPhotoRepository provideOrganiserPhotoRepository(OrganiserPhotoApi api) {
    // Callers holding an API can call this directly. A null from the module ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserPhotoGalleryModule.INSTANCE.provideOrganiserPhotoRepository(api));
  }
}
