/*
 * Registers DistributorTokenMenuViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the view model's binding, typed as ViewModel. KeyModule adds
 * the same key to the key set with the value true. The two annotations must keep naming the same
 * class.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorTokenMenuViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the outer class only groups the modules.
   */
  private DistributorTokenMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistributorTokenMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorTokenMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorTokenMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true holds no data of its own; the entry is defined by its class key.
      return true;
    }
  }
}
