/*
 * Registers SearchTicketEventViewModel in Hilt's ViewModel maps through two Dagger modules sharing
 * one lazy class key. BindsModule maps the key to the ViewModel instance. KeyModule adds the same
 * key to the key set, so both entries must name the same class.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchTicketEventViewModel_HiltModules {
  private SearchTicketEventViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTicketEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchTicketEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchTicketEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true value serves as a marker.
      return true;
    }
  }
}
