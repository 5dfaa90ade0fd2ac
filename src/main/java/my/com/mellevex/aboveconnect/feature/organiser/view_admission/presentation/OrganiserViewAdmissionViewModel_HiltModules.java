/*
 * Registers OrganiserViewAdmissionViewModel with Hilt through two Dagger modules. KeyModule places
 * the class key in Hilt's view-model key set, and BindsModule maps that same key to the view model
 * instance typed as ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserViewAdmissionViewModel_HiltModules {
  private OrganiserViewAdmissionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganiserViewAdmissionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganiserViewAdmissionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserViewAdmissionViewModel vm);
  }
}
