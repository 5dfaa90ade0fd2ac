/*
 * Builds RetrieveAllTransactionUseCase objects for Dagger from a stored HistoryRepository
 * provider. create() only wraps the provider. On each get() the repository is obtained and passed
 * to newInstance, which invokes the constructor and returns a new use case.
 */
package my.com.mellevex.aboveconnect.feature.user.history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.history.domain.repository.HistoryRepository;

public final class RetrieveAllTransactionUseCase_Factory implements Factory<RetrieveAllTransactionUseCase> {
  private final Provider<HistoryRepository> repositoryProvider;

  public RetrieveAllTransactionUseCase_Factory(Provider<HistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveAllTransactionUseCase get() {
    // The repository is looked up per call, not cached, so its lifetime is governed by the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveAllTransactionUseCase_Factory create(
      Provider<HistoryRepository> repositoryProvider) {
    return new RetrieveAllTransactionUseCase_Factory(repositoryProvider);
  }

  public static RetrieveAllTransactionUseCase newInstance(HistoryRepository repository) {
    return new RetrieveAllTransactionUseCase(repository);
  }
}
