/*
 * Exposes the purchase plan API from OrganiserPurchaseTokenPlanModule.INSTANCE through Dagger's
 * Factory interface. It has no dependencies, so one lazily built instance serves all callers, and
 * each get() calls the module again.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.remote.OrganiserPurchasePlanApi;

public final class OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanApiFactory implements Factory<OrganiserPurchasePlanApi> {
  @Override
  public OrganiserPurchasePlanApi get() {
    return provideOrganiserPurchasePlanApi();
  }

  /**
   * The JVM initializes this holder once, when create() first reads it.
   */
  private static final class InstanceHolder {
    static final OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanApiFactory INSTANCE = new OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanApiFactory();
  }

  public static OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserPurchasePlanApi provideOrganiserPurchasePlanApi() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserPurchaseTokenPlanModule.INSTANCE.provideOrganiserPurchasePlanApi());
  }
}
