/*
 * Registers OrganiserPhotoGalleryViewModel with Hilt's view model maps. BindsModule puts the view
 * model, typed as ViewModel, into the map keyed by its class. KeyModule records a true entry under
 * the same class key in the key set map.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserPhotoGalleryViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules and is never
   * instantiated.
   */
  private OrganiserPhotoGalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserPhotoGalleryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserPhotoGalleryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserPhotoGalleryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
