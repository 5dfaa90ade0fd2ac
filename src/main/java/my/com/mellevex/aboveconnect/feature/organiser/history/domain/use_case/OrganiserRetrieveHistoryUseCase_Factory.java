/*
 * Supplies OrganiserRetrieveHistoryUseCase objects to Dagger. The factory keeps a provider of the
 * history repository, and each get() takes a repository from it and passes it to newInstance,
 * which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.history.domain.repository.OrganiserHistoryRepository;

public final class OrganiserRetrieveHistoryUseCase_Factory implements Factory<OrganiserRetrieveHistoryUseCase> {
  private final Provider<OrganiserHistoryRepository> repositoryProvider;

  public OrganiserRetrieveHistoryUseCase_Factory(
      Provider<OrganiserHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveHistoryUseCase get() {
    // Each call builds a new use case; whether the repository is shared depends on the provider
    // given.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveHistoryUseCase_Factory create(
      Provider<OrganiserHistoryRepository> repositoryProvider) {
    return new OrganiserRetrieveHistoryUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveHistoryUseCase newInstance(OrganiserHistoryRepository repository) {
    return new OrganiserRetrieveHistoryUseCase(repository);
  }
}
