/*
 * Builds OrganiserPreviewPaymentUseCase objects for Dagger by keeping a provider of the
 * purchase-plan repository and resolving it only on demand; get() fetches the repository and hands
 * it to newInstance, which calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository;

public final class OrganiserPreviewPaymentUseCase_Factory implements Factory<OrganiserPreviewPaymentUseCase> {
  private final Provider<OrganiserPurchasePlanRepository> repositoryProvider;

  public OrganiserPreviewPaymentUseCase_Factory(
      Provider<OrganiserPurchasePlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserPreviewPaymentUseCase get() {
    // Every call asks the provider again and returns a new use case, because nothing is cached in
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserPreviewPaymentUseCase_Factory create(
      Provider<OrganiserPurchasePlanRepository> repositoryProvider) {
    return new OrganiserPreviewPaymentUseCase_Factory(repositoryProvider);
  }

  public static OrganiserPreviewPaymentUseCase newInstance(
      OrganiserPurchasePlanRepository repository) {
    return new OrganiserPreviewPaymentUseCase(repository);
  }
}
