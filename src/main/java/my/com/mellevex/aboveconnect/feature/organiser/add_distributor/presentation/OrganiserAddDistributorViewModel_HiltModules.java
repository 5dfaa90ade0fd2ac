/*
 * Registers OrganiserAddDistributorViewModel with Hilt's view model map. BindsModule maps the
 * class key to the instance, typed as a ViewModel. KeyModule places the same key in Hilt's key
 * set, which marks the view model as injectable.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserAddDistributorViewModel_HiltModules {
  private OrganiserAddDistributorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserAddDistributorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserAddDistributorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserAddDistributorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Each key-set entry maps to the constant true, so only the key's presence registers the
      // view model.
      return true;
    }
  }
}
