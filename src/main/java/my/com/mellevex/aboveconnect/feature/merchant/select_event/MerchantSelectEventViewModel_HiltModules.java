/*
 * Registers MerchantSelectEventViewModel with Hilt's view model map. BindsModule maps the class
 * key to the instance, typed as a ViewModel. KeyModule adds the same key to Hilt's key set, which
 * marks the view model as injectable.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantSelectEventViewModel_HiltModules {
  private MerchantSelectEventViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantSelectEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantSelectEventViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantSelectEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Each key-set entry maps to the constant true, so the key alone does the registering.
      return true;
    }
  }
}
