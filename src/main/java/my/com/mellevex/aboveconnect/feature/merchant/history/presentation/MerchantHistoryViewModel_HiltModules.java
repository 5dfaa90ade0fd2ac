/*
 * Makes MerchantHistoryViewModel known to Hilt's view model lookup through two modules keyed by
 * the same lazy class key. BindsModule adds the instance as a ViewModel map entry, and KeyModule
 * adds a true flag to the key set.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantHistoryViewModel_HiltModules {
  /**
   * The private constructor stops this holder of nested modules from being instantiated.
   */
  private MerchantHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantHistoryViewModel merchantHistoryViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
