/*
 * Builds MerchantRetrieveEventUseCase objects for Dagger from a provider of
 * MerchantMenuRepository. create() wraps the provider, and each get() asks it for a repository and
 * passes that repository to newInstance().
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.menu.domain.repository.MerchantMenuRepository;

public final class MerchantRetrieveEventUseCase_Factory implements Factory<MerchantRetrieveEventUseCase> {
  private final Provider<MerchantMenuRepository> repositoryProvider;

  public MerchantRetrieveEventUseCase_Factory(
      Provider<MerchantMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MerchantRetrieveEventUseCase get() {
    // Each call constructs a new use case. Whether the repository is shared depends on the
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static MerchantRetrieveEventUseCase_Factory create(
      Provider<MerchantMenuRepository> repositoryProvider) {
    return new MerchantRetrieveEventUseCase_Factory(repositoryProvider);
  }

  public static MerchantRetrieveEventUseCase newInstance(MerchantMenuRepository repository) {
    return new MerchantRetrieveEventUseCase(repository);
  }
}
