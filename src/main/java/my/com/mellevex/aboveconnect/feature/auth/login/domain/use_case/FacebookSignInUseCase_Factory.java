/*
 * Builds FacebookSignInUseCase objects for the Dagger graph. The constructor or create stores a
 * LoginRepository provider, and each get call asks that provider for a repository and passes it to
 * newInstance, which runs the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository;

public final class FacebookSignInUseCase_Factory implements Factory<FacebookSignInUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  public FacebookSignInUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FacebookSignInUseCase get() {
    // The repository is looked up again on every call and never cached here, so each use case gets
    // whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static FacebookSignInUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new FacebookSignInUseCase_Factory(repositoryProvider);
  }

  public static FacebookSignInUseCase newInstance(LoginRepository repository) {
    return new FacebookSignInUseCase(repository);
  }
}
