/*
 * Produces a MerchantInfoFormRepository for MerchantInfoFormModule. get() resolves the api through
 * the provider given at construction and hands it to the static provide method, which forwards to
 * the module singleton. Unlike the api factory, create() builds a new factory on each call because
 * each one holds a provider.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.remote.MerchantInfoFormApi;
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.repository.MerchantInfoFormRepository;

public final class MerchantInfoFormModule_ProvideMerchantInfoFormRepositoryFactory implements Factory<MerchantInfoFormRepository> {
  private final Provider<MerchantInfoFormApi> apiProvider;

  public MerchantInfoFormModule_ProvideMerchantInfoFormRepositoryFactory(
      Provider<MerchantInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MerchantInfoFormRepository get() {
    return provideMerchantInfoFormRepository(apiProvider.get());
  }

  public static MerchantInfoFormModule_ProvideMerchantInfoFormRepositoryFactory create(
      Provider<MerchantInfoFormApi> apiProvider) {
    return new MerchantInfoFormModule_ProvideMerchantInfoFormRepositoryFactory(apiProvider);
  }

  public static MerchantInfoFormRepository provideMerchantInfoFormRepository(MerchantInfoFormApi api) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(MerchantInfoFormModule.INSTANCE.provideMerchantInfoFormRepository(api));
  }
}
