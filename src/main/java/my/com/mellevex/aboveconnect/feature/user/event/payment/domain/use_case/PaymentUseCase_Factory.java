/*
 * Builds PaymentUseCase instances for Dagger by fetching a UserToMerchantPaymentRepository from
 * its provider on each get call and passing it to the constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository;

public final class PaymentUseCase_Factory implements Factory<PaymentUseCase> {
  private final Provider<UserToMerchantPaymentRepository> repositoryProvider;

  public PaymentUseCase_Factory(Provider<UserToMerchantPaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentUseCase get() {
    // Resolving at call time lets the provider's scope decide whether the repository is shared
    // across use case instances.
    return newInstance(repositoryProvider.get());
  }

  public static PaymentUseCase_Factory create(
      Provider<UserToMerchantPaymentRepository> repositoryProvider) {
    return new PaymentUseCase_Factory(repositoryProvider);
  }

  public static PaymentUseCase newInstance(UserToMerchantPaymentRepository repository) {
    return new PaymentUseCase(repository);
  }
}
