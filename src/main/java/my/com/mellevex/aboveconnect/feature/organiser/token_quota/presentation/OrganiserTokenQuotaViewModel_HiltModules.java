/*
 * Registers OrganiserTokenQuotaViewModel with Hilt under a lazy class key. BindsModule places the
 * instance into the ViewModel map, and KeyModule adds the same key to the key set.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserTokenQuotaViewModel_HiltModules {
  private OrganiserTokenQuotaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as ViewModel so lookups by its class key return it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrganiserTokenQuotaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserTokenQuotaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserTokenQuotaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
