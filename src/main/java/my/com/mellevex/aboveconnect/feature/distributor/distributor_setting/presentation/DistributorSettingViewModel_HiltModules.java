/*
 * Registers DistributorSettingViewModel in Hilt's view model map through two Dagger modules keyed
 * by the same class. KeyModule adds the class to the key set, and BindsModule maps that key to the
 * view model typed as ViewModel. Both use the same LazyClassKey, so the key set entry and the
 * binding entry match.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorSettingViewModel_HiltModules {
  private DistributorSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(
        value = DistributorSettingViewModel.class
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
        value = DistributorSettingViewModel.class
    )
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorSettingViewModel viewModel);
  }
}
