package my.com.mellevex.aboveconnect.di.auth;

import android.content.Context;
import androidx.credentials.GetCredentialRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvideGoogleSignInRequestFactory implements Factory<GetCredentialRequest> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public LoginModule_ProvideGoogleSignInRequestFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCredentialRequest get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideGoogleSignInRequest(contextProvider.get());
  }

  public static LoginModule_ProvideGoogleSignInRequestFactory create(Provider<Context> contextProvider) {
    return new LoginModule_ProvideGoogleSignInRequestFactory(contextProvider);
  }

  public static GetCredentialRequest provideGoogleSignInRequest(Context context) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideGoogleSignInRequest(context));
  }
}
