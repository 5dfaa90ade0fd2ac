/*
 * Builds DistributorRetrieveTransactionHistoryUseCase instances for Dagger. At each get() it takes
 * one DistributorHistoryRepository from the stored provider and passes it to the constructor
 * through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.history.domain.repository.DistributorHistoryRepository;

public final class DistributorRetrieveTransactionHistoryUseCase_Factory implements Factory<DistributorRetrieveTransactionHistoryUseCase> {
  private final Provider<DistributorHistoryRepository> repositoryProvider;

  public DistributorRetrieveTransactionHistoryUseCase_Factory(
      Provider<DistributorHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveTransactionHistoryUseCase get() {
    // Nothing is cached: each call queries the repository provider again and returns a new use
    // case, so sharing depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveTransactionHistoryUseCase_Factory create(
      Provider<DistributorHistoryRepository> repositoryProvider) {
    return new DistributorRetrieveTransactionHistoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without Dagger when a repository is already at hand.
   */
  public static DistributorRetrieveTransactionHistoryUseCase newInstance(
      DistributorHistoryRepository repository) {
    return new DistributorRetrieveTransactionHistoryUseCase(repository);
  }
}
