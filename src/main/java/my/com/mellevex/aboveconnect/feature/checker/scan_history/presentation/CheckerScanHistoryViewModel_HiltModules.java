/*
 * Registers CheckerScanHistoryViewModel with Hilt's view model map through two Dagger modules
 * keyed by the same class. BindsModule maps the class to its ViewModel supertype, and KeyModule
 * adds the class to the key set Hilt reads to decide which view model classes it can create.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckerScanHistoryViewModel_HiltModules {
  private CheckerScanHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckerScanHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckerScanHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is a placeholder; only the key's presence in the set is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CheckerScanHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
