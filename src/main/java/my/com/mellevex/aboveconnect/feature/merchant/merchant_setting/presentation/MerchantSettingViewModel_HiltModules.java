/*
 * Registers MerchantSettingViewModel with Hilt's view model maps through two modules. BindsModule
 * maps the class key to the view model as a ViewModel. KeyModule adds the same key to the key set,
 * which marks the class as available.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantSettingViewModel_HiltModules {
  private MerchantSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
