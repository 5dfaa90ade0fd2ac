/*
 * Builds RetrieveMerchantInfoFormUseCase objects from a provider of MerchantInfoFormRepository.
 * The graph passes the provider in through create(). Each get() asks it for a repository and hands
 * that to newInstance(), which calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.repository.MerchantInfoFormRepository;

public final class RetrieveMerchantInfoFormUseCase_Factory implements Factory<RetrieveMerchantInfoFormUseCase> {
  private final Provider<MerchantInfoFormRepository> repositoryProvider;

  public RetrieveMerchantInfoFormUseCase_Factory(
      Provider<MerchantInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveMerchantInfoFormUseCase get() {
    // Calls the provider on every get(), so whether use cases share one repository depends on how
    // that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveMerchantInfoFormUseCase_Factory create(
      Provider<MerchantInfoFormRepository> repositoryProvider) {
    return new RetrieveMerchantInfoFormUseCase_Factory(repositoryProvider);
  }

  public static RetrieveMerchantInfoFormUseCase newInstance(
      MerchantInfoFormRepository repository) {
    return new RetrieveMerchantInfoFormUseCase(repository);
  }
}
