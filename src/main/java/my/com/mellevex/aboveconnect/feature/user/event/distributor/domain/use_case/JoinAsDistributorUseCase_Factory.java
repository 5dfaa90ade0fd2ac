/*
 * Builds JoinAsDistributorUseCase objects for injection. The factory stores a repository provider,
 * and each get() takes a repository from it and hands it to newInstance, which calls the use case
 * constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.repository.JoinAsDistributorRepository;

public final class JoinAsDistributorUseCase_Factory implements Factory<JoinAsDistributorUseCase> {
  private final Provider<JoinAsDistributorRepository> repositoryProvider;

  public JoinAsDistributorUseCase_Factory(
      Provider<JoinAsDistributorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JoinAsDistributorUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static JoinAsDistributorUseCase_Factory create(
      Provider<JoinAsDistributorRepository> repositoryProvider) {
    return new JoinAsDistributorUseCase_Factory(repositoryProvider);
  }

  /**
   * A direct constructor call, so every invocation returns a distinct use case, and no provider
   * lookup takes place here.
   */
  public static JoinAsDistributorUseCase newInstance(JoinAsDistributorRepository repository) {
    return new JoinAsDistributorUseCase(repository);
  }
}
