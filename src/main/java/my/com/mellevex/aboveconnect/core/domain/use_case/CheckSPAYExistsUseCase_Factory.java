/*
 * Dagger factory for CheckSPAYExistsUseCase. Each call to get pulls a repository from the stored
 * provider and passes it to newInstance, so every get yields a new use case. create wraps a
 * provider in a factory, and newInstance is the direct constructor path.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository;

public final class CheckSPAYExistsUseCase_Factory implements Factory<CheckSPAYExistsUseCase> {
  private final Provider<SPAYRepository> repositoryProvider;

  public CheckSPAYExistsUseCase_Factory(Provider<SPAYRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckSPAYExistsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckSPAYExistsUseCase_Factory create(Provider<SPAYRepository> repositoryProvider) {
    return new CheckSPAYExistsUseCase_Factory(repositoryProvider);
  }

  public static CheckSPAYExistsUseCase newInstance(SPAYRepository repository) {
    return new CheckSPAYExistsUseCase(repository);
  }
}
