/*
 * Builds GeneralProfileUseCase from a GeneralProfileRepository provider. get() resolves the
 * repository on each call and passes it to newInstance(), which calls the constructor directly.
 * create() returns a new factory every time, because each factory holds the provider it was given.
 */
package my.com.mellevex.aboveconnect.feature.splash.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.splash.domain.repository.GeneralProfileRepository;

public final class GeneralProfileUseCase_Factory implements Factory<GeneralProfileUseCase> {
  private final Provider<GeneralProfileRepository> repositoryProvider;

  public GeneralProfileUseCase_Factory(Provider<GeneralProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeneralProfileUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GeneralProfileUseCase_Factory create(
      Provider<GeneralProfileRepository> repositoryProvider) {
    return new GeneralProfileUseCase_Factory(repositoryProvider);
  }

  public static GeneralProfileUseCase newInstance(GeneralProfileRepository repository) {
    return new GeneralProfileUseCase(repository);
  }
}
