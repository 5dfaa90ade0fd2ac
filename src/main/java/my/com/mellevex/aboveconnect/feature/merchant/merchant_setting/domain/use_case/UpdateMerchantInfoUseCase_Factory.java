/*
 * Builds UpdateMerchantInfoUseCase objects from a MerchantInfoFormRepository provider. create()
 * stores the provider, and get() resolves it and passes the repository on. newInstance() lets a
 * caller that already holds a repository build the use case directly.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.repository.MerchantInfoFormRepository;

public final class UpdateMerchantInfoUseCase_Factory implements Factory<UpdateMerchantInfoUseCase> {
  private final Provider<MerchantInfoFormRepository> repositoryProvider;

  public UpdateMerchantInfoUseCase_Factory(
      Provider<MerchantInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateMerchantInfoUseCase get() {
    // A new use case is built on every call; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateMerchantInfoUseCase_Factory create(
      Provider<MerchantInfoFormRepository> repositoryProvider) {
    return new UpdateMerchantInfoUseCase_Factory(repositoryProvider);
  }

  public static UpdateMerchantInfoUseCase newInstance(MerchantInfoFormRepository repository) {
    return new UpdateMerchantInfoUseCase(repository);
  }
}
