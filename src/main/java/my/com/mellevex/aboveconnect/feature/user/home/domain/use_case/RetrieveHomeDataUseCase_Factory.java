/*
 * Builds RetrieveHomeDataUseCase objects for Dagger. The constructor and create only store the
 * HomeRepository provider, so nothing is resolved until get() runs. newInstance calls the
 * constructor directly and can be used without any provider.
 */
package my.com.mellevex.aboveconnect.feature.user.home.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.home.domain.repository.HomeRepository;

public final class RetrieveHomeDataUseCase_Factory implements Factory<RetrieveHomeDataUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public RetrieveHomeDataUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveHomeDataUseCase get() {
    // Each call makes a new use case. It asks the provider again, so whether the repository is
    // shared depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveHomeDataUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new RetrieveHomeDataUseCase_Factory(repositoryProvider);
  }

  public static RetrieveHomeDataUseCase newInstance(HomeRepository repository) {
    return new RetrieveHomeDataUseCase(repository);
  }
}
