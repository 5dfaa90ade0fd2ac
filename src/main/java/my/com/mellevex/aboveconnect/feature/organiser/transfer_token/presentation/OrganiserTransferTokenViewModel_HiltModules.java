/*
 * Registers OrganiserTransferTokenViewModel with Hilt's view-model lookup through two Dagger
 * modules. KeyModule adds the class to the key set of Hilt view models, and BindsModule maps the
 * same class key to the view model instance typed as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTransferTokenViewModel_HiltModules {
  private OrganiserTransferTokenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTransferTokenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTransferTokenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTransferTokenViewModel vm);
  }
}
