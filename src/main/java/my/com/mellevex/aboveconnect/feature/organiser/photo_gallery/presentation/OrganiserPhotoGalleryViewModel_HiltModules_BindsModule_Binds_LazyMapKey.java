/*
 * Pairs the view model's class name, used as the lazy key of the BindsModule entry, with a static
 * field of that type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation;

public final class OrganiserPhotoGalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrganiserPhotoGalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.OrganiserPhotoGalleryViewModel";
}
