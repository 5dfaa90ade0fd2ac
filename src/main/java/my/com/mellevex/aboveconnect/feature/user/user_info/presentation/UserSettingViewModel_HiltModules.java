/*
 * Registers UserSettingViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the injected instance, typed as ViewModel. KeyModule adds the
 * same lazy class key to the key set, always with the value true.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserSettingViewModel_HiltModules {
  private UserSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
