/*
 * Registers EventGuideViewModel with Hilt's view model lookup. BindsModule puts the concrete view
 * model into the ViewModel map under its lazy class key, and KeyModule adds the same key to the
 * key set.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventGuideViewModel_HiltModules {
  private EventGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventGuideViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventGuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventGuideViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no data; what counts is that the key appears in the key set.
      return true;
    }
  }
}
