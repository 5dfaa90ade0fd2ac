/*
 * Builds OrganiserRetrieveMerchantUseCase objects from the same repository type that the approve
 * merchant use case factory uses. get asks the held provider for a repository on every call and
 * hands it to newInstance, which only calls the constructor. create is the static entry point that
 * wraps a provider.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository.OrganiserApproveMerchantRepository;

public final class OrganiserRetrieveMerchantUseCase_Factory implements Factory<OrganiserRetrieveMerchantUseCase> {
  private final Provider<OrganiserApproveMerchantRepository> repositoryProvider;

  public OrganiserRetrieveMerchantUseCase_Factory(
      Provider<OrganiserApproveMerchantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveMerchantUseCase get() {
    // Nothing is cached here, so two get calls build two separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveMerchantUseCase_Factory create(
      Provider<OrganiserApproveMerchantRepository> repositoryProvider) {
    return new OrganiserRetrieveMerchantUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveMerchantUseCase newInstance(
      OrganiserApproveMerchantRepository repository) {
    return new OrganiserRetrieveMerchantUseCase(repository);
  }
}
