/*
 * Registers OrganiserTicketQuotaViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into the HiltViewModelMap under a lazy class key, so it can be created by its type.
 * KeyModule adds the same key, mapped to true, to the key set Hilt uses to tell which view models
 * exist.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTicketQuotaViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTicketQuotaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTicketQuotaViewModel vm);

    private BindsModule() {
    }
  }

  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTicketQuotaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  private OrganiserTicketQuotaViewModel_HiltModules() {
  }
}
