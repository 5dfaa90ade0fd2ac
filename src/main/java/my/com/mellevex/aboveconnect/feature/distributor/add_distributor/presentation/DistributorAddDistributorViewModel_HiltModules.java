/*
 * Registers DistributorAddDistributorViewModel with Hilt's view model map through two Dagger
 * modules that use the same lazy class key. KeyModule adds a true entry to the key set, which
 * marks the class as an injectable view model. BindsModule maps that key to the injected instance,
 * typed as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorAddDistributorViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorAddDistributorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistributorAddDistributorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorAddDistributorViewModel viewModel);
  }

  private DistributorAddDistributorViewModel_HiltModules() {
  }
}
