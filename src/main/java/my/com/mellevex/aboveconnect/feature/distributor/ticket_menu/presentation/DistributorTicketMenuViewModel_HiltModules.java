/*
 * Registers DistributorTicketMenuViewModel in Hilt's view model map through two Dagger modules.
 * KeyModule adds a true entry to the key set under the view model's lazy class key. BindsModule
 * binds the view model itself as a ViewModel under the same key.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorTicketMenuViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated.
   */
  private DistributorTicketMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorTicketMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistributorTicketMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorTicketMenuViewModel viewModel);
  }
}
