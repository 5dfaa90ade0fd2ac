/*
 * Registers OrganiserTransactionHistoryViewModel with Hilt through two Dagger modules that share
 * one @LazyClassKey. BindsModule adds the view model to the @HiltViewModelMap map. KeyModule adds
 * the same key to the @HiltViewModelMap.KeySet map, so both maps hold an entry for this class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTransactionHistoryViewModel_HiltModules {
  private OrganiserTransactionHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as the ViewModel supertype, so the map can hold many view
     * model classes.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTransactionHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTransactionHistoryViewModel organiserTransactionHistoryViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the class key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTransactionHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
