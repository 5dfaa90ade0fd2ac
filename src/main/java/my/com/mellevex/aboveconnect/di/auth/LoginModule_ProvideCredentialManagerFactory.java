package my.com.mellevex.aboveconnect.di.auth;

import android.content.Context;
import androidx.credentials.CredentialManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvideCredentialManagerFactory implements Factory<CredentialManager> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public LoginModule_ProvideCredentialManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialManager get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCredentialManager(contextProvider.get());
  }

  public static LoginModule_ProvideCredentialManagerFactory create(Provider<Context> contextProvider) {
    return new LoginModule_ProvideCredentialManagerFactory(contextProvider);
  }

  public static CredentialManager provideCredentialManager(Context context) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideCredentialManager(context));
  }
}
