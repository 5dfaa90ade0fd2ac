/*
 * Builds OrganiserRetrieveTransactionHistoryUseCase objects for Dagger from a repository Provider.
 * create wraps the Provider in a new factory. Each get call asks that Provider for a repository
 * and passes it to newInstance, which runs the constructor, so every call yields a new use case.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.repository.OrganiserTransactionHistoryRepository;

public final class OrganiserRetrieveTransactionHistoryUseCase_Factory implements Factory<OrganiserRetrieveTransactionHistoryUseCase> {
  private final Provider<OrganiserTransactionHistoryRepository> repositoryProvider;

  public OrganiserRetrieveTransactionHistoryUseCase_Factory(
      Provider<OrganiserTransactionHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTransactionHistoryUseCase get() {
    // The repository is resolved on each call rather than at construction, so whether calls share
    // one repository depends on how that Provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTransactionHistoryUseCase_Factory create(
      Provider<OrganiserTransactionHistoryRepository> repositoryProvider) {
    return new OrganiserRetrieveTransactionHistoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes a resolved repository instead of a Provider, so a use case can be built without going
   * through a factory.
   */
  public static OrganiserRetrieveTransactionHistoryUseCase newInstance(
      OrganiserTransactionHistoryRepository repository) {
    return new OrganiserRetrieveTransactionHistoryUseCase(repository);
  }
}
