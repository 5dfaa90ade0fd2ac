/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. Both get() and provide() return the
 * module's value, which is true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation;

import dagger.internal.Factory;

public final class OrganiserPhotoGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserPhotoGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create() returns one shared instance. That instance is held in
    // a nested class and built on first use of InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserPhotoGalleryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganiserPhotoGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserPhotoGalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
