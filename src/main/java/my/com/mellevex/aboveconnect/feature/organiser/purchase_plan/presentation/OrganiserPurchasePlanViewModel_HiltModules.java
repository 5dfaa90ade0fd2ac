/*
 * Registers OrganiserPurchasePlanViewModel with Hilt's view model maps through two Dagger modules.
 * KeyModule adds the class to the key set. BindsModule maps the same class key to the concrete
 * view model, so it can be supplied as a ViewModel.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganiserPurchasePlanViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private OrganiserPurchasePlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Marks OrganiserPurchasePlanViewModel as an available key in the ViewModel map
    @Provides
    @IntoMap
    @LazyClassKey(OrganiserPurchasePlanViewModel.class)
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
    @LazyClassKey(OrganiserPurchasePlanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganiserPurchasePlanViewModel vm);
  }
}
