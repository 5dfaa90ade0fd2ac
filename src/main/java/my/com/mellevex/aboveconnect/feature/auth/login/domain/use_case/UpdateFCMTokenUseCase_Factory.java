/*
 * Produces UpdateFCMTokenUseCase objects for the Dagger graph. The factory stores a
 * LoginRepository provider and, on each get call, fetches a repository from it and passes it to
 * newInstance to build a fresh use case.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository;

public final class UpdateFCMTokenUseCase_Factory implements Factory<UpdateFCMTokenUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  public UpdateFCMTokenUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFCMTokenUseCase get() {
    // No instance is cached, so each call yields a separate use case backed by the repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateFCMTokenUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new UpdateFCMTokenUseCase_Factory(repositoryProvider);
  }

  public static UpdateFCMTokenUseCase newInstance(LoginRepository repository) {
    return new UpdateFCMTokenUseCase(repository);
  }
}
