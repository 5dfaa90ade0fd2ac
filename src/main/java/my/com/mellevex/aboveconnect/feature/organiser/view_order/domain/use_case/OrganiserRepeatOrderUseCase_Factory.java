/*
 * Builds OrganiserRepeatOrderUseCase objects by taking a view-order repository from a stored
 * provider and handing it to the use case constructor through newInstance().
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.repository.OrganiserViewOrderRepository;

public final class OrganiserRepeatOrderUseCase_Factory implements Factory<OrganiserRepeatOrderUseCase> {
  private final Provider<OrganiserViewOrderRepository> repositoryProvider;

  public OrganiserRepeatOrderUseCase_Factory(
      Provider<OrganiserViewOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRepeatOrderUseCase get() {
    // Each call builds a new use case and asks the provider again, so whether the repository is
    // shared depends on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRepeatOrderUseCase_Factory create(
      Provider<OrganiserViewOrderRepository> repositoryProvider) {
    return new OrganiserRepeatOrderUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRepeatOrderUseCase newInstance(OrganiserViewOrderRepository repository) {
    return new OrganiserRepeatOrderUseCase(repository);
  }
}
