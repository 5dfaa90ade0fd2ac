/*
 * Builds OrganiserGenerateOrderUseCase objects for Dagger, holding a provider of the purchase-plan
 * repository and resolving it only when an instance is requested; get() resolves the repository
 * and passes it to newInstance, which calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository;

public final class OrganiserGenerateOrderUseCase_Factory implements Factory<OrganiserGenerateOrderUseCase> {
  private final Provider<OrganiserPurchasePlanRepository> repositoryProvider;

  public OrganiserGenerateOrderUseCase_Factory(
      Provider<OrganiserPurchasePlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserGenerateOrderUseCase get() {
    // Each call resolves the repository again and builds a separate use case, because this factory
    // caches no instance.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserGenerateOrderUseCase_Factory create(
      Provider<OrganiserPurchasePlanRepository> repositoryProvider) {
    return new OrganiserGenerateOrderUseCase_Factory(repositoryProvider);
  }

  public static OrganiserGenerateOrderUseCase newInstance(
      OrganiserPurchasePlanRepository repository) {
    return new OrganiserGenerateOrderUseCase(repository);
  }
}
