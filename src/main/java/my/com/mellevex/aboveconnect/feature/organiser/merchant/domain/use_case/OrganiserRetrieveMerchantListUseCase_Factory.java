/*
 * Builds OrganiserRetrieveMerchantListUseCase objects for Dagger, taking the repository from a
 * Provider each time one is asked for. create wraps a repository Provider in a factory, and get
 * asks that Provider for a repository and passes it to newInstance, which calls the constructor
 * directly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.repository.OrganiserMerchantRepository;

public final class OrganiserRetrieveMerchantListUseCase_Factory implements Factory<OrganiserRetrieveMerchantListUseCase> {
  private final Provider<OrganiserMerchantRepository> repositoryProvider;

  public OrganiserRetrieveMerchantListUseCase_Factory(
      Provider<OrganiserMerchantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveMerchantListUseCase get() {
    // Every call builds a new use case. Whether the repository is shared between use cases depends
    // on how the Provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveMerchantListUseCase_Factory create(
      Provider<OrganiserMerchantRepository> repositoryProvider) {
    return new OrganiserRetrieveMerchantListUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveMerchantListUseCase newInstance(
      OrganiserMerchantRepository repository) {
    return new OrganiserRetrieveMerchantListUseCase(repository);
  }
}
