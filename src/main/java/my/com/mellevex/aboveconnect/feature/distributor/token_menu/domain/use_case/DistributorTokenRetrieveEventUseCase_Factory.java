/*
 * Builds DistributorTokenRetrieveEventUseCase instances for Dagger. The constructor stores a
 * provider of the token menu repository. get() takes one repository from it and passes it to
 * newInstance, which calls the use case constructor. create() wraps a given provider in a new
 * factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.repository.DistributorTokenMenuRepository;

public final class DistributorTokenRetrieveEventUseCase_Factory implements Factory<DistributorTokenRetrieveEventUseCase> {
  private final Provider<DistributorTokenMenuRepository> repositoryProvider;

  public DistributorTokenRetrieveEventUseCase_Factory(
      Provider<DistributorTokenMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorTokenRetrieveEventUseCase get() {
    // Each call asks the provider again, so repository sharing follows the provider's scope, not
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorTokenRetrieveEventUseCase_Factory create(
      Provider<DistributorTokenMenuRepository> repositoryProvider) {
    return new DistributorTokenRetrieveEventUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static DistributorTokenRetrieveEventUseCase newInstance(
      DistributorTokenMenuRepository repository) {
    return new DistributorTokenRetrieveEventUseCase(repository);
  }
}
