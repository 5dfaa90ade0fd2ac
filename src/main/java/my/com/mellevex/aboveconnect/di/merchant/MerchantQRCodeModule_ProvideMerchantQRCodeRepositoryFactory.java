/*
 * Builds a MerchantQRCodeRepository from a MerchantQRCodeApi through MerchantQRCodeModule. get()
 * first resolves the api from the provider stored by the constructor, then the static provide
 * method calls the module singleton and throws if it returns null. create() wraps a given provider
 * in a new factory.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.remote.MerchantQRCodeApi;
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.repository.MerchantQRCodeRepository;

public final class MerchantQRCodeModule_ProvideMerchantQRCodeRepositoryFactory implements Factory<MerchantQRCodeRepository> {
  /**
   * Resolved on every get() call and never cached here.
   */
  private final Provider<MerchantQRCodeApi> apiProvider;

  public MerchantQRCodeModule_ProvideMerchantQRCodeRepositoryFactory(
      Provider<MerchantQRCodeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MerchantQRCodeRepository get() {
    return provideMerchantQRCodeRepository(apiProvider.get());
  }

  public static MerchantQRCodeModule_ProvideMerchantQRCodeRepositoryFactory create(
      Provider<MerchantQRCodeApi> apiProvider) {
    return new MerchantQRCodeModule_ProvideMerchantQRCodeRepositoryFactory(apiProvider);
  }

  public static MerchantQRCodeRepository provideMerchantQRCodeRepository(MerchantQRCodeApi api) {
    return Preconditions.checkNotNullFromProvides(MerchantQRCodeModule.INSTANCE.provideMerchantQRCodeRepository(api));
  }
}
