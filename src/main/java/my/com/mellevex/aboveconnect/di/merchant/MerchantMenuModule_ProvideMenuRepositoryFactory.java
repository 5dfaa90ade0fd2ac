/*
 * Creates a MerchantMenuRepository by passing MerchantMenuModule the MerchantMenuApi from the
 * injected provider, then checks that the result is not null.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.menu.data.remote.MerchantMenuApi;
import my.com.mellevex.aboveconnect.feature.merchant.menu.domain.repository.MerchantMenuRepository;

public final class MerchantMenuModule_ProvideMenuRepositoryFactory implements Factory<MerchantMenuRepository> {
  private final Provider<MerchantMenuApi> apiProvider;

  public MerchantMenuModule_ProvideMenuRepositoryFactory(Provider<MerchantMenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MerchantMenuRepository get() {
    // The provider is asked on each call, so two get() calls may use different api objects unless
    // the provider reuses one. An exception from the provider passes through unchanged.
    return provideMenuRepository(apiProvider.get());
  }

  public static MerchantMenuModule_ProvideMenuRepositoryFactory create(
      Provider<MerchantMenuApi> apiProvider) {
    return new MerchantMenuModule_ProvideMenuRepositoryFactory(apiProvider);
  }

  public static MerchantMenuRepository provideMenuRepository(MerchantMenuApi api) {
    return Preconditions.checkNotNullFromProvides(MerchantMenuModule.INSTANCE.provideMenuRepository(api));
  }
}
