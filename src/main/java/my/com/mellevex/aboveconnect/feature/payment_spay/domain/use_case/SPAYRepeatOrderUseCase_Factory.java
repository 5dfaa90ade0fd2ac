/*
 * Builds SPAYRepeatOrderUseCase objects from an SPAY payment repository provider. This is the
 * repeat-order use case that OrganiserViewOrderViewModel_Factory requests.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository.SPAYPaymentRepository;

public final class SPAYRepeatOrderUseCase_Factory implements Factory<SPAYRepeatOrderUseCase> {
  private final Provider<SPAYPaymentRepository> repositoryProvider;

  public SPAYRepeatOrderUseCase_Factory(Provider<SPAYPaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SPAYRepeatOrderUseCase get() {
    // Each call resolves the provider again and returns a new use case; the provider's binding
    // decides whether the repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static SPAYRepeatOrderUseCase_Factory create(
      Provider<SPAYPaymentRepository> repositoryProvider) {
    return new SPAYRepeatOrderUseCase_Factory(repositoryProvider);
  }

  public static SPAYRepeatOrderUseCase newInstance(SPAYPaymentRepository repository) {
    return new SPAYRepeatOrderUseCase(repository);
  }
}
