/*
 * Registers OrganiserTicketCheckerViewModel with Hilt's view model maps through two Dagger
 * modules. KeyModule adds the class key to the key set, and BindsModule maps that same class key
 * to the view model, bound as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTicketCheckerViewModel_HiltModules {
  private OrganiserTicketCheckerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTicketCheckerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a placeholder; the class key on this entry is what places the view model in
      // the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the body of this binding, so the method is never called directly.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTicketCheckerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTicketCheckerViewModel vm);
  }
}
