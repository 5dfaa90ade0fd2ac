/*
 * Adapts the purchase-plan module's repository method to Dagger's Factory. create() wraps the API
 * provider in a new factory, get() pulls an API from it and passes it to the static method, and
 * that method calls the module object and rejects a null repository. Callers that already hold an
 * API can use the static method without any factory.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.remote.OrganiserPurchasePlanApi;
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository;

public final class OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanRepositoryFactory implements Factory<OrganiserPurchasePlanRepository> {
  /**
   * Whether get() sees one shared API or a new one each time is decided by the provider the
   * component passes in, not by this class.
   */
  private final Provider<OrganiserPurchasePlanApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanRepositoryFactory(Provider<OrganiserPurchasePlanApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserPurchasePlanRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserPurchasePlanRepository(apiProvider.get());
  }

  public static OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanRepositoryFactory create(Provider<OrganiserPurchasePlanApi> apiProvider) {
    return new OrganiserPurchaseTokenPlanModule_ProvideOrganiserPurchasePlanRepositoryFactory(apiProvider);
  }

  public static OrganiserPurchasePlanRepository provideOrganiserPurchasePlanRepository(OrganiserPurchasePlanApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserPurchaseTokenPlanModule.INSTANCE.provideOrganiserPurchasePlanRepository(api));
  }
}
