/*
 * Registers DistributorViewTransactionViewModel with Hilt's view model lookup through two Dagger
 * modules that share one lazy class key. BindsModule adds the instance as an entry in the map of
 * ViewModel bindings, and KeyModule adds a true flag to the key set under the same key.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorViewTransactionViewModel_HiltModules {
  private DistributorViewTransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistributorViewTransactionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorViewTransactionViewModel distributorViewTransactionViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorViewTransactionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks membership; what counts is that the key is present in the key
      // set.
      return true;
    }
  }
}
