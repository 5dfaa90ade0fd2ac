/*
 * Carries the same class name and typed field as the BindsModule key, here for the KeyModule
 * entry, so both maps use one key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation;

public final class OrganiserPhotoGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrganiserPhotoGalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.OrganiserPhotoGalleryViewModel";
}
