/*
 * Registers QRScannerViewModel with Hilt's view-model multibinding in two parts. BindsModule puts
 * the view model into the HiltViewModelMap, keyed lazily by its class. KeyModule adds that same
 * class key to the key set with a constant true value, so the key is known without creating the
 * view model.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QRScannerViewModel_HiltModules {
  private QRScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QRScannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QRScannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QRScannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
