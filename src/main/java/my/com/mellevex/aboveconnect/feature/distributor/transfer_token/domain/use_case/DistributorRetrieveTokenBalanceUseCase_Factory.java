/*
 * Builds DistributorRetrieveTokenBalanceUseCase objects for Dagger from a
 * DistributorTransferTokenRepository. The factory stores a provider of that repository, and each
 * get() call takes a repository from it and passes it to newInstance, which runs the use case
 * constructor. create wraps a provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository;

public final class DistributorRetrieveTokenBalanceUseCase_Factory implements Factory<DistributorRetrieveTokenBalanceUseCase> {
  private final Provider<DistributorTransferTokenRepository> repositoryProvider;

  public DistributorRetrieveTokenBalanceUseCase_Factory(
      Provider<DistributorTransferTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveTokenBalanceUseCase get() {
    // Every call builds a new use case and asks the provider again for the repository. Whether
    // that repository is shared depends on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveTokenBalanceUseCase_Factory create(
      Provider<DistributorTransferTokenRepository> repositoryProvider) {
    return new DistributorRetrieveTokenBalanceUseCase_Factory(repositoryProvider);
  }

  public static DistributorRetrieveTokenBalanceUseCase newInstance(
      DistributorTransferTokenRepository repository) {
    return new DistributorRetrieveTokenBalanceUseCase(repository);
  }
}
