/*
 * Registers DistributorHistoryViewModel in Hilt's view model map through two Dagger modules keyed
 * by the same class. KeyModule adds the class to the key set, and BindsModule maps that key to the
 * view model typed as ViewModel. Both use the same LazyClassKey, so the two entries stay matched.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorHistoryViewModel_HiltModules {
  private DistributorHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(
        value = DistributorHistoryViewModel.class
    )
    @IntoMap
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(
        value = DistributorHistoryViewModel.class
    )
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorHistoryViewModel viewModel);
  }
}
