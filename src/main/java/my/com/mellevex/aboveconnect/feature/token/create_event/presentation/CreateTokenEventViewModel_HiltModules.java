/*
 * Registers CreateTokenEventViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule binds the view model as a ViewModel under its class key, and KeyModule adds the same
 * key to the key set.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateTokenEventViewModel_HiltModules {
  private CreateTokenEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateTokenEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateTokenEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; what matters is the entry itself under this class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateTokenEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
