/*
 * Builds MerchantRetrieveSalesUseCase objects for Dagger from a provider of
 * MerchantHistoryRepository. create() wraps the provider, and each get() asks the provider for a
 * repository and passes it to newInstance().
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.history.domain.repository.MerchantHistoryRepository;

public final class MerchantRetrieveSalesUseCase_Factory implements Factory<MerchantRetrieveSalesUseCase> {
  private final Provider<MerchantHistoryRepository> repositoryProvider;

  public MerchantRetrieveSalesUseCase_Factory(
      Provider<MerchantHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MerchantRetrieveSalesUseCase get() {
    // Each call constructs a new use case. Whether the repository behind it is shared depends on
    // how the provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static MerchantRetrieveSalesUseCase_Factory create(
      Provider<MerchantHistoryRepository> repositoryProvider) {
    return new MerchantRetrieveSalesUseCase_Factory(repositoryProvider);
  }

  public static MerchantRetrieveSalesUseCase newInstance(MerchantHistoryRepository repository) {
    return new MerchantRetrieveSalesUseCase(repository);
  }
}
