/*
 * Registers OrganiserTicketSettingViewModel with Hilt's view model lookup. BindsModule puts the
 * view model binding into the map marked HiltViewModelMap, and KeyModule adds the class to that
 * map's key set; both are keyed lazily by class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTicketSettingViewModel_HiltModules {
  /**
   * The private constructor means the class is never instantiated and only groups the two modules.
   */
  private OrganiserTicketSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTicketSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTicketSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTicketSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, so the value is fixed to true.
      return true;
    }
  }
}
