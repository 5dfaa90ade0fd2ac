/*
 * Exposes the organiser photo API from OrganiserPhotoGalleryModule.INSTANCE as a Dagger Factory.
 * get() delegates to the static provide method, and this class caches nothing.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.remote.OrganiserPhotoApi;

public final class OrganiserPhotoGalleryModule_ProvideOrganiserPhotoApiFactory implements Factory<OrganiserPhotoApi> {
  @Override
  public OrganiserPhotoApi get() {
    return provideOrganiserPhotoApi();
  }

  /**
   * Class initialization runs once, so the first create() builds this instance and later calls
   * return it.
   */
  private static final class InstanceHolder {
    static final OrganiserPhotoGalleryModule_ProvideOrganiserPhotoApiFactory INSTANCE = new OrganiserPhotoGalleryModule_ProvideOrganiserPhotoApiFactory();
  }

  public static OrganiserPhotoGalleryModule_ProvideOrganiserPhotoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserPhotoApi provideOrganiserPhotoApi() {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserPhotoGalleryModule.INSTANCE.provideOrganiserPhotoApi());
  }
}
