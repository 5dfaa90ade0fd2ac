/*
 * Creates ThirdPartyLoginUseCase instances on request. The factory keeps only a LoginRepository
 * provider. Each get call pulls a repository from that provider and hands it to newInstance, which
 * calls the use case constructor directly.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository;

public final class ThirdPartyLoginUseCase_Factory implements Factory<ThirdPartyLoginUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  public ThirdPartyLoginUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThirdPartyLoginUseCase get() {
    // Both the provider call and the construction happen on every call, so nothing is shared
    // between returned use cases except what the provider itself reuses.
    return newInstance(repositoryProvider.get());
  }

  public static ThirdPartyLoginUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new ThirdPartyLoginUseCase_Factory(repositoryProvider);
  }

  public static ThirdPartyLoginUseCase newInstance(LoginRepository repository) {
    return new ThirdPartyLoginUseCase(repository);
  }
}
