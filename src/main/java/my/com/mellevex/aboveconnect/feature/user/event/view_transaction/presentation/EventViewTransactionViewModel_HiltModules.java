/*
 * Makes EventViewTransactionViewModel reachable through Hilt's view-model map using two Dagger
 * modules that share the view model's class as key. BindsModule binds the key to the view model
 * instance, so it can be built on request. KeyModule places the same key, paired with true, into
 * the HiltViewModelMap.KeySet map, which records the class as registered.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventViewTransactionViewModel_HiltModules {
  /**
   * The private constructor prevents instances; only the nested module classes are used.
   */
  private EventViewTransactionViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the view model map.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventViewTransactionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventViewTransactionViewModel vm);
  }

  /**
   * Provides the key marking the view model class.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventViewTransactionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
