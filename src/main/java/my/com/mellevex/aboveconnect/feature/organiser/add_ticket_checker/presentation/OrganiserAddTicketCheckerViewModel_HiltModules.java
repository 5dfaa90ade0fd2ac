/*
 * Wires OrganiserAddTicketCheckerViewModel into Hilt. BindsModule binds the ViewModel into the
 * ViewModel map keyed by its class, and KeyModule adds that same class key to the Hilt ViewModel
 * key set. Both use lazy class keys, which are stored as name strings.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserAddTicketCheckerViewModel_HiltModules {
  private OrganiserAddTicketCheckerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserAddTicketCheckerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserAddTicketCheckerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserAddTicketCheckerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set reads only the key; the constant true carries no meaning of its own.
      return true;
    }
  }
}
