package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s that bind {@link androidx.lifecycle.ViewModel}s into a
 * map.
 */
public final class OrganiserTicketEventSettingViewModel_HiltModules {
  private OrganiserTicketEventSettingViewModel_HiltModules() {
  }

  /**
   * A {@link dagger.Module} which binds OrganiserTicketEventSettingViewModel into a map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Enters the view model into the ViewModel map under a key that is named by string, so
     * building the map does not need the class itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTicketEventSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTicketEventSettingViewModel vm);
  }

  /**
   * A {@link dagger.Module} to allow getting a Map of &lt;String, Boolean&gt; for ViewModel key existence.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and only marks that a key exists, so presence in this map means the
     * view model is bound.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTicketEventSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
