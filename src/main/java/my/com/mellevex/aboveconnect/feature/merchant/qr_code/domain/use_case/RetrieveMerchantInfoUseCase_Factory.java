/*
 * Builds RetrieveMerchantInfoUseCase objects from a provider of MerchantQRCodeRepository. create()
 * stores the provider. Each get() resolves it and passes the repository to newInstance(), which
 * calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.repository.MerchantQRCodeRepository;

public final class RetrieveMerchantInfoUseCase_Factory implements Factory<RetrieveMerchantInfoUseCase> {
  private final Provider<MerchantQRCodeRepository> repositoryProvider;

  public RetrieveMerchantInfoUseCase_Factory(
      Provider<MerchantQRCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveMerchantInfoUseCase get() {
    // A new use case per call. The repository is shared across use cases only if its provider
    // returns the same instance.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveMerchantInfoUseCase_Factory create(
      Provider<MerchantQRCodeRepository> repositoryProvider) {
    return new RetrieveMerchantInfoUseCase_Factory(repositoryProvider);
  }

  public static RetrieveMerchantInfoUseCase newInstance(MerchantQRCodeRepository repository) {
    return new RetrieveMerchantInfoUseCase(repository);
  }
}
