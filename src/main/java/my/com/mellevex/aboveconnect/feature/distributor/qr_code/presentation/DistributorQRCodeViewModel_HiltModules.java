/*
 * Registers DistributorQRCodeViewModel with Hilt's view-model maps through two Dagger modules that
 * share one lazy class key. KeyModule adds a true flag to the key set, and BindsModule maps the
 * same key to the view model typed as ViewModel. The outer class only groups the two modules and
 * cannot be instantiated.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorQRCodeViewModel_HiltModules {
  private DistributorQRCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorQRCodeViewModel.class)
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
    @LazyClassKey(DistributorQRCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorQRCodeViewModel viewModel);
  }
}
