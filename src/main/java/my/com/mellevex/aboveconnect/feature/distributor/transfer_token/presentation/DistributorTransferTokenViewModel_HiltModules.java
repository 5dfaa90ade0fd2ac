/*
 * Registers DistributorTransferTokenViewModel in Hilt's view model maps. KeyModule adds the class
 * key to the key set, and BindsModule maps the same key to the view model typed as ViewModel. Both
 * use the same lazy class key, so the two entries must name the same class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorTransferTokenViewModel_HiltModules {
  private DistributorTransferTokenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data. Only the key's presence in the key-set map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        DistributorTransferTokenViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete class as ViewModel lets the map be looked up by class key without the
     * caller naming the concrete type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        DistributorTransferTokenViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorTransferTokenViewModel vm);
  }
}
