/*
 * Dagger factory for SubmitSPAYUseCase. get asks repositoryProvider for an SPAYRepository on every
 * call and hands it to newInstance, so each result is a new use case. create only wraps the
 * provider, and newInstance constructs directly.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository;

public final class SubmitSPAYUseCase_Factory implements Factory<SubmitSPAYUseCase> {
  private final Provider<SPAYRepository> repositoryProvider;

  public SubmitSPAYUseCase_Factory(Provider<SPAYRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitSPAYUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitSPAYUseCase_Factory create(Provider<SPAYRepository> repositoryProvider) {
    return new SubmitSPAYUseCase_Factory(repositoryProvider);
  }

  public static SubmitSPAYUseCase newInstance(SPAYRepository repository) {
    return new SubmitSPAYUseCase(repository);
  }
}
