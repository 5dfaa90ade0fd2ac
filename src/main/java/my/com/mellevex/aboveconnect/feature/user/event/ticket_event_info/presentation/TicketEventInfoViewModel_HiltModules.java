/*
 * Registers TicketEventInfoViewModel with Hilt through two nested Dagger modules sharing one lazy
 * class key: BindsModule adds the view model to the ViewModel map, and KeyModule adds a matching
 * entry to the key-set map.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketEventInfoViewModel_HiltModules {
  private TicketEventInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TicketEventInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TicketEventInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketEventInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; the entry only marks the class key as present in the key
      // set.
      return true;
    }
  }
}
