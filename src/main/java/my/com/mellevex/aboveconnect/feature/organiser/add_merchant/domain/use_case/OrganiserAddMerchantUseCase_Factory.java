/*
 * Builds OrganiserAddMerchantUseCase objects for Dagger: create stores a repository provider, and
 * each get() asks that provider for a repository and passes it to newInstance, which calls the
 * constructor. Because the provider is asked again on every get(), this factory keeps no use case
 * of its own.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.repository.OrganiserAddMerchantRepository;

public final class OrganiserAddMerchantUseCase_Factory implements Factory<OrganiserAddMerchantUseCase> {
  private final Provider<OrganiserAddMerchantRepository> repositoryProvider;

  public OrganiserAddMerchantUseCase_Factory(
      Provider<OrganiserAddMerchantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserAddMerchantUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserAddMerchantUseCase_Factory create(
      Provider<OrganiserAddMerchantRepository> repositoryProvider) {
    return new OrganiserAddMerchantUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly, without any provider.
   */
  public static OrganiserAddMerchantUseCase newInstance(OrganiserAddMerchantRepository repository) {
    return new OrganiserAddMerchantUseCase(repository);
  }
}
