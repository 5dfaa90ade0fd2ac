/*
 * Registers TokenEventHomeViewModel with Hilt's view-model map. BindsModule binds it as a
 * ViewModel under its class key, and KeyModule adds that key to the key set, both keyed lazily by
 * class name.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TokenEventHomeViewModel_HiltModules {
  private TokenEventHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TokenEventHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TokenEventHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is a constant; only the presence of the key entry carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TokenEventHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
