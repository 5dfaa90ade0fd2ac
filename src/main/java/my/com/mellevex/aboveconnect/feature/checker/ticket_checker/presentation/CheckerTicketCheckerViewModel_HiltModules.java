/*
 * Declares two Dagger modules keyed by the CheckerTicketCheckerViewModel class. BindsModule places
 * the view model into Hilt's ViewModel map, and KeyModule adds the same class key to Hilt's key
 * set with the value true. The private constructors stop either holder from being instantiated.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckerTicketCheckerViewModel_HiltModules {
  private CheckerTicketCheckerViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckerTicketCheckerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckerTicketCheckerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckerTicketCheckerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
