/*
 * Supplies ListDistributorUseCase objects to Dagger: create() wraps a repository provider in a new
 * factory, and each get() fetches a repository from it and hands it to newInstance, which runs the
 * use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.repository.ListDistributorRepository;

public final class ListDistributorUseCase_Factory implements Factory<ListDistributorUseCase> {
  private final Provider<ListDistributorRepository> repositoryProvider;

  public ListDistributorUseCase_Factory(
      Provider<ListDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListDistributorUseCase get() {
    // Each call builds a new use case; whether the repository is shared is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static ListDistributorUseCase_Factory create(
      Provider<ListDistributorRepository> repositoryProvider) {
    return new ListDistributorUseCase_Factory(repositoryProvider);
  }

  public static ListDistributorUseCase newInstance(ListDistributorRepository repository) {
    return new ListDistributorUseCase(repository);
  }
}
