/*
 * Creates OrganiserRetrievePurchasePlanUseCase objects for Dagger by keeping a provider of the
 * purchase-plan repository until an instance is requested; get() resolves the repository and
 * passes it to newInstance, which calls the constructor, while create() is the static way to build
 * this factory.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository;

public final class OrganiserRetrievePurchasePlanUseCase_Factory implements Factory<OrganiserRetrievePurchasePlanUseCase> {
  private final Provider<OrganiserPurchasePlanRepository> repositoryProvider;

  public OrganiserRetrievePurchasePlanUseCase_Factory(
      Provider<OrganiserPurchasePlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrievePurchasePlanUseCase get() {
    // A new use case is built on every call, since the provider is asked again each time and
    // nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrievePurchasePlanUseCase_Factory create(
      Provider<OrganiserPurchasePlanRepository> repositoryProvider) {
    return new OrganiserRetrievePurchasePlanUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrievePurchasePlanUseCase newInstance(
      OrganiserPurchasePlanRepository repository) {
    return new OrganiserRetrievePurchasePlanUseCase(repository);
  }
}
