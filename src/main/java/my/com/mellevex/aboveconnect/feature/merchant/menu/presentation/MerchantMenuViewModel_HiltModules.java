/*
 * Registers MerchantMenuViewModel with Hilt's view model lookup through two modules that share one
 * lazy class key. BindsModule maps the class to the instance as a ViewModel, and KeyModule adds a
 * true flag to the key set.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantMenuViewModel_HiltModules {
  private MerchantMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantMenuViewModel merchantMenuViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the flag's presence under the key matters here, not its value.
      return true;
    }
  }
}
