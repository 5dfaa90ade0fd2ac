/*
 * Registers OrganiserApproveMerchantViewModel with Hilt's view model map through two Dagger
 * modules that share one lazy class key. BindsModule maps that key to the view model as a
 * ViewModel. KeyModule adds the same key to the key set with the value true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserApproveMerchantViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated, since it only groups the
   * two nested modules.
   */
  private OrganiserApproveMerchantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserApproveMerchantViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserApproveMerchantViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserApproveMerchantViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
