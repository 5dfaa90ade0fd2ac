/*
 * Registers OrganiserTicketTypeViewModel in Hilt's view model multibinding maps under a lazy class
 * key. KeyModule adds the key to the key set, and BindsModule maps the same key to the injected
 * view model typed as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTicketTypeViewModel_HiltModules {
  private OrganiserTicketTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTicketTypeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a fixed marker; only the key's entry in the set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTicketTypeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTicketTypeViewModel vm);
  }
}
