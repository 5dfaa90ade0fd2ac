/*
 * Supplies GoogleSignInUseCase to the Dagger graph. The stored LoginRepository provider is asked
 * for a repository on each get call, and newInstance wraps it in a new use case, so this factory
 * holds no state beyond the provider.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository;

public final class GoogleSignInUseCase_Factory implements Factory<GoogleSignInUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  public GoogleSignInUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoogleSignInUseCase get() {
    // A new GoogleSignInUseCase is built on every call, so two callers never receive the same use
    // case object from this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GoogleSignInUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new GoogleSignInUseCase_Factory(repositoryProvider);
  }

  public static GoogleSignInUseCase newInstance(LoginRepository repository) {
    return new GoogleSignInUseCase(repository);
  }
}
