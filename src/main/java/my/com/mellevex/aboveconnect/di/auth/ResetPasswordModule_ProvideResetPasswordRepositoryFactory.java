/*
 * Supplies ResetPasswordRepository by resolving a ResetPasswordApi from the stored provider inside
 * get() and handing it to ResetPasswordModule's provideResetPasswordRepository. The static method
 * can also be called with an API already in hand, skipping the provider.
 */
package my.com.mellevex.aboveconnect.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.remote.ResetPasswordApi;
import my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.repository.ResetPasswordRepository;

public final class ResetPasswordModule_ProvideResetPasswordRepositoryFactory implements Factory<ResetPasswordRepository> {
  private final Provider<ResetPasswordApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public ResetPasswordModule_ProvideResetPasswordRepositoryFactory(Provider<ResetPasswordApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideResetPasswordRepository(apiProvider.get());
  }

  /**
   * Returns a new factory each time because each factory carries its own provider; it does not
   * share one instance the way the dependency-free API factory does.
   */
  public static ResetPasswordModule_ProvideResetPasswordRepositoryFactory create(Provider<ResetPasswordApi> apiProvider) {
    return new ResetPasswordModule_ProvideResetPasswordRepositoryFactory(apiProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static ResetPasswordRepository provideResetPasswordRepository(ResetPasswordApi api) {
    return Preconditions.checkNotNullFromProvides(ResetPasswordModule.INSTANCE.provideResetPasswordRepository(api));
  }
}
