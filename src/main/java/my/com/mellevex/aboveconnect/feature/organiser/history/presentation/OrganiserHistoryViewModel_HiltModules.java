/*
 * Holds two Dagger modules that register OrganiserHistoryViewModel in Hilt's view model maps, each
 * entry keyed lazily by the view model class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserHistoryViewModel_HiltModules {
  private OrganiserHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model, under its class key, into the map Hilt reads to create ViewModel
     * instances.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key-set map; the value true only marks that the key is
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
