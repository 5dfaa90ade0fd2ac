/*
 * Registers OrganiserTicketInfoViewModel in Hilt's view-model multibinding maps, keyed lazily by
 * the class. BindsModule maps that key to the injected view model, upcast to ViewModel. KeyModule
 * adds the same key to the key-set map with the value true.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTicketInfoViewModel_HiltModules {
  private OrganiserTicketInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTicketInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTicketInfoViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTicketInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value only gives the key-set entry something to hold; the class key is the
      // part that identifies the view model.
      return true;
    }
  }
}
