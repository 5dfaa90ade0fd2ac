/*
 * Registers EventReferralViewModel with Hilt through two nested Dagger modules that share one lazy
 * class key: BindsModule adds the view model to the ViewModel map, and KeyModule adds a matching
 * entry to the key-set map.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventReferralViewModel_HiltModules {
  private EventReferralViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventReferralViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventReferralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventReferralViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; the entry only marks the class key as present in the key
      // set.
      return true;
    }
  }
}
