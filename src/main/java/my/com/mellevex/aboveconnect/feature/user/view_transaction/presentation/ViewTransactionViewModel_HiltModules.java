/*
 * Registers ViewTransactionViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule maps the lazy class key to the injected instance, typed as ViewModel. KeyModule
 * places the same key in the key set with the constant value true.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewTransactionViewModel_HiltModules {
  private ViewTransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewTransactionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewTransactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewTransactionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
