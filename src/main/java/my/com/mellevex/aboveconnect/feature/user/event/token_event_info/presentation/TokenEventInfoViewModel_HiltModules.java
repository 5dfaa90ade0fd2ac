/*
 * Registers TokenEventInfoViewModel with Hilt's view-model lookup through two Dagger modules keyed
 * by the view model's class. BindsModule maps that class key to the injected view model itself.
 * KeyModule adds the same key, with a true value, to the set marked HiltViewModelMap.KeySet, so
 * the class is recorded as a registered view model.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TokenEventInfoViewModel_HiltModules {
  /**
   * The private constructor blocks outside instantiation; this class serves only as a holder for
   * the nested modules.
   */
  private TokenEventInfoViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the view model map.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TokenEventInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TokenEventInfoViewModel vm);
  }

  /**
   * Provides the key marking the view model class.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TokenEventInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
