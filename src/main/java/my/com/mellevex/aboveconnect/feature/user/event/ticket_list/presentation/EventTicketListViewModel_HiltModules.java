/*
 * Registers EventTicketListViewModel in Hilt's view model map through two Dagger modules keyed by
 * the same class. BindsModule maps the key to the view model binding, and KeyModule adds that key
 * to Hilt's key set.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventTicketListViewModel_HiltModules {
  private EventTicketListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventTicketListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventTicketListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventTicketListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence, and the class key carries the meaning.
      return true;
    }
  }
}
