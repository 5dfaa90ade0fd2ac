/*
 * Registers TicketViewModel with Hilt's view-model maps under a lazy class key. BindsModule puts
 * the instance into the map typed as ViewModel. KeyModule adds an entry under the same key to the
 * key set, so both entries must use TicketViewModel.class.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketViewModel_HiltModules {
  private TicketViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TicketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TicketViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, so the value is always true.
      return true;
    }
  }
}
