/*
 * Registers EventMerchantViewModel with Hilt's view-model maps through two Dagger modules.
 * KeyModule adds the class key to the key set. BindsModule maps that same key to the view model,
 * exposed as a ViewModel. Both key by LazyClassKey, so the two entries must name the same class.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventMerchantViewModel_HiltModules {
  private EventMerchantViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventMerchantViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set is used, and the value true carries nothing further.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventMerchantViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventMerchantViewModel viewModel);
  }
}
