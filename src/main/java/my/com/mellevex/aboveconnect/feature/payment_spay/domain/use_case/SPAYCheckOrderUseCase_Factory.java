/*
 * Builds SPAYCheckOrderUseCase objects from an SPAY payment repository provider. The constructor
 * or create() fixes the provider; get() resolves it and passes the repository to newInstance().
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository.SPAYPaymentRepository;

public final class SPAYCheckOrderUseCase_Factory implements Factory<SPAYCheckOrderUseCase> {
  private final Provider<SPAYPaymentRepository> repositoryProvider;

  public SPAYCheckOrderUseCase_Factory(Provider<SPAYPaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SPAYCheckOrderUseCase get() {
    // Returns a fresh use case on each call, and asks the provider for the repository each time
    // rather than keeping it here.
    return newInstance(repositoryProvider.get());
  }

  public static SPAYCheckOrderUseCase_Factory create(
      Provider<SPAYPaymentRepository> repositoryProvider) {
    return new SPAYCheckOrderUseCase_Factory(repositoryProvider);
  }

  public static SPAYCheckOrderUseCase newInstance(SPAYPaymentRepository repository) {
    return new SPAYCheckOrderUseCase(repository);
  }
}
