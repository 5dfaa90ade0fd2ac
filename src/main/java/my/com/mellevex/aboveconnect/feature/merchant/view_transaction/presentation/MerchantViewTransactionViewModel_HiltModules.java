/*
 * Registers MerchantViewTransactionViewModel with Hilt's view model map. BindsModule maps the
 * class key to the instance, typed as a ViewModel. KeyModule puts the same key in Hilt's key set,
 * which marks the view model as injectable.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantViewTransactionViewModel_HiltModules {
  private MerchantViewTransactionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantViewTransactionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantViewTransactionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantViewTransactionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Each key-set entry maps to the constant true, so only the key's presence registers the
      // view model.
      return true;
    }
  }
}
