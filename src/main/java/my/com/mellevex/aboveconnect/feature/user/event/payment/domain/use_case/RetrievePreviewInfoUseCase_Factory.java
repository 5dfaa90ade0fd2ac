/*
 * Builds RetrievePreviewInfoUseCase instances for Dagger from a UserToMerchantPaymentRepository
 * provider. This is the same repository type that PaymentUseCase takes.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository;

public final class RetrievePreviewInfoUseCase_Factory implements Factory<RetrievePreviewInfoUseCase> {
  private final Provider<UserToMerchantPaymentRepository> repositoryProvider;

  public RetrievePreviewInfoUseCase_Factory(
      Provider<UserToMerchantPaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrievePreviewInfoUseCase get() {
    // The repository is fetched on each get, not at construction, so its sharing follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RetrievePreviewInfoUseCase_Factory create(
      Provider<UserToMerchantPaymentRepository> repositoryProvider) {
    return new RetrievePreviewInfoUseCase_Factory(repositoryProvider);
  }

  public static RetrievePreviewInfoUseCase newInstance(UserToMerchantPaymentRepository repository) {
    return new RetrievePreviewInfoUseCase(repository);
  }
}
