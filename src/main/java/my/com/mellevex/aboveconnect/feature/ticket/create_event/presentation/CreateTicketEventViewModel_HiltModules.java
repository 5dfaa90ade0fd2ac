/*
 * Registers CreateTicketEventViewModel with Hilt's view model maps through two Dagger modules.
 * KeyModule adds the class to the key set, and BindsModule maps the same class key to the view
 * model, typed as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateTicketEventViewModel_HiltModules {
  private CreateTicketEventViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateTicketEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present in the map.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Hilt finds this entry by the same class key that KeyModule registers, so both annotations
     * must name the same class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateTicketEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateTicketEventViewModel vm);
  }
}
