/*
 * Registers EventDistributorViewModel with Hilt's view model support through two modules.
 * BindsModule puts the instance into a ViewModel map keyed by its class. KeyModule puts true under
 * the same class key into a key set.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventDistributorViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EventDistributorViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventDistributorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventDistributorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventDistributorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
