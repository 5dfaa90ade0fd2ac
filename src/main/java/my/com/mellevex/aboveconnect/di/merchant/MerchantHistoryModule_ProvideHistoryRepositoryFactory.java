/*
 * Turns a MerchantHistoryApi into a MerchantHistoryRepository through MerchantHistoryModule. get()
 * asks the stored provider for the api, then the static provide method builds the repository and
 * rejects null.
 */
package my.com.mellevex.aboveconnect.di.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.history.data.remote.MerchantHistoryApi;
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.repository.MerchantHistoryRepository;

public final class MerchantHistoryModule_ProvideHistoryRepositoryFactory implements Factory<MerchantHistoryRepository> {
  /**
   * Kept as a provider so that no api is requested until get() runs.
   */
  private final Provider<MerchantHistoryApi> apiProvider;

  public MerchantHistoryModule_ProvideHistoryRepositoryFactory(Provider<MerchantHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MerchantHistoryRepository get() {
    return provideHistoryRepository(apiProvider.get());
  }

  public static MerchantHistoryModule_ProvideHistoryRepositoryFactory create(Provider<MerchantHistoryApi> apiProvider) {
    return new MerchantHistoryModule_ProvideHistoryRepositoryFactory(apiProvider);
  }

  /**
   * Can be called without a factory when an api is already in hand; the same null check applies.
   */
  public static MerchantHistoryRepository provideHistoryRepository(MerchantHistoryApi api) {
    return Preconditions.checkNotNullFromProvides(MerchantHistoryModule.INSTANCE.provideHistoryRepository(api));
  }
}
