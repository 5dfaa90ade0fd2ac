/*
 * Registers DistributorTransferTicketViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule binds the view model into a ViewModel map under a lazy key for its class,
 * and KeyModule puts a true entry under the same key into the key set. Both entries must use the
 * same class key.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistributorTransferTicketViewModel_HiltModules {
  private DistributorTransferTicketViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistributorTransferTicketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistributorTransferTicketViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistributorTransferTicketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker. The class key under which it is stored carries the meaning.
      return true;
    }
  }
}
