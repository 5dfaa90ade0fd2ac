/*
 * Registers OrganiserTableSettingViewModel with Hilt's view model maps through two Dagger modules.
 * KeyModule adds the class key to the key set, and BindsModule maps the same class key to the view
 * model, bound as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTableSettingViewModel_HiltModules {
  private OrganiserTableSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTableSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a placeholder value; Hilt reads the key set from the class key carried by
      // this entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this binding, so the method has no body and is never called directly.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTableSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTableSettingViewModel vm);
  }
}
