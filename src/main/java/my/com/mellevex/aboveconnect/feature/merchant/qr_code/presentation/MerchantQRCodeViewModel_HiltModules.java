/*
 * Registers MerchantQRCodeViewModel with Hilt's view model maps. BindsModule binds the class key
 * to the view model as a ViewModel. KeyModule puts the same key in the key set with the value
 * true.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchantQRCodeViewModel_HiltModules {
  private MerchantQRCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MerchantQRCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantQRCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchantQRCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
