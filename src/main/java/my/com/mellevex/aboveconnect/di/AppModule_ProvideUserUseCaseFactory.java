package my.com.mellevex.aboveconnect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;

public final class AppModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideUserUseCaseFactory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserUseCase get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideUserUseCase(repositoryProvider.get());
  }

  public static AppModule_ProvideUserUseCaseFactory create(Provider<UserRepository> repositoryProvider) {
    return new AppModule_ProvideUserUseCaseFactory(repositoryProvider);
  }

  public static UserUseCase provideUserUseCase(UserRepository repository) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserUseCase(repository));
  }
}
