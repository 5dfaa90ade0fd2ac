/*
 * Registers DistributorSubDistributorViewModel with Hilt's view-model maps through two Dagger
 * modules sharing one lazy class key. KeyModule puts a true flag into the key set, while
 * BindsModule maps the same key to the view model typed as ViewModel; both must use the same class
 * key for the entries to line up.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorSubDistributorViewModel_HiltModules {
  private DistributorSubDistributorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorSubDistributorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Presence marker for this view model's key
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistributorSubDistributorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorSubDistributorViewModel viewModel);
  }
}
