/*
 * Builds OrganiserApproveMerchantUseCase objects for Dagger by taking a repository from the held
 * provider and passing it to the use case constructor. Callers get the factory through create and
 * then call get for each new instance. newInstance skips the provider when a repository is already
 * at hand.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository.OrganiserApproveMerchantRepository;

public final class OrganiserApproveMerchantUseCase_Factory implements Factory<OrganiserApproveMerchantUseCase> {
  /**
   * Queried once per get call, so each use case receives whatever instance this provider returns
   * at that moment.
   */
  private final Provider<OrganiserApproveMerchantRepository> repositoryProvider;

  public OrganiserApproveMerchantUseCase_Factory(
      Provider<OrganiserApproveMerchantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserApproveMerchantUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserApproveMerchantUseCase_Factory create(
      Provider<OrganiserApproveMerchantRepository> repositoryProvider) {
    return new OrganiserApproveMerchantUseCase_Factory(repositoryProvider);
  }

  public static OrganiserApproveMerchantUseCase newInstance(
      OrganiserApproveMerchantRepository repository) {
    return new OrganiserApproveMerchantUseCase(repository);
  }
}
