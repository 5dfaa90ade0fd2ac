/*
 * Registers OrganiserViewTransactionViewModel with Hilt's view model lookup in two parts.
 * BindsModule places the instance into the HiltViewModelMap-qualified map under its lazy class
 * key, and KeyModule contributes true under that same key to the key set.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserViewTransactionViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private OrganiserViewTransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserViewTransactionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserViewTransactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserViewTransactionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
