package my.com.mellevex.aboveconnect.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.register.data.remote.RegisterApi;
import my.com.mellevex.aboveconnect.feature.auth.register.domain.repository.RegisterRepository;

public final class RegisterModule_ProvideRegisterRepositoryFactory implements Factory<RegisterRepository> {
  private final Provider<RegisterApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public RegisterModule_ProvideRegisterRepositoryFactory(Provider<RegisterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideRegisterRepository(apiProvider.get());
  }

  public static RegisterModule_ProvideRegisterRepositoryFactory create(Provider<RegisterApi> apiProvider) {
    return new RegisterModule_ProvideRegisterRepositoryFactory(apiProvider);
  }

  public static RegisterRepository provideRegisterRepository(RegisterApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(RegisterModule.INSTANCE.provideRegisterRepository(api));
  }
}
