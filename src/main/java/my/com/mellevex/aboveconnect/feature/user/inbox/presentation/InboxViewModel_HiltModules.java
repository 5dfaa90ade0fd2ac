/*
 * Registers InboxViewModel with Hilt's ViewModel maps through two Dagger modules keyed by the same
 * lazy class key. BindsModule maps the key to the injected view model, and KeyModule adds the same
 * key to Hilt's key set.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InboxViewModel_HiltModules {
  private InboxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InboxViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InboxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker value: it is the key's presence in the set that counts.
      return true;
    }
  }
}
