/*
 * Declares two Dagger modules that register OrganiserMerchantViewModel with Hilt's view-model map.
 * Both use a lazy class key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserMerchantViewModel_HiltModules {
  private OrganiserMerchantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the multibound ViewModel map, so Hilt can build it by
     * looking up its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserMerchantViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserMerchantViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to Hilt's key set. The true value only marks that the key is present, and it
     * does not construct the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserMerchantViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
