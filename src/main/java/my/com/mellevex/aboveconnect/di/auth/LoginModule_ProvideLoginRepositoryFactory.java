/*
 * Builds a LoginRepository from six providers. The constructor or create only stores them, and
 * each get() pulls one value from every provider and hands them to provideLoginRepository. That
 * static method forwards to the LoginModule object and rejects a null result. The no-argument
 * factories share one holder instance, but each create() call here returns a new factory.
 */
package my.com.mellevex.aboveconnect.di.auth;

import android.content.Context;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.auth.login.data.remote.LoginApi;
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  /**
   * There is one provider for each parameter of provideLoginRepository, and each is read only
   * inside get().
   */
  private final Provider<LoginApi> apiProvider;

  private final Provider<CredentialManager> credentialManagerProvider;

  private final Provider<GetCredentialRequest> googleSignInRequestProvider;

  private final Provider<CallbackManager> facebookCallbackManagerProvider;

  private final Provider<LoginManager> facebookLoginManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public LoginModule_ProvideLoginRepositoryFactory(Provider<LoginApi> apiProvider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<GetCredentialRequest> googleSignInRequestProvider,
      Provider<CallbackManager> facebookCallbackManagerProvider,
      Provider<LoginManager> facebookLoginManagerProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.googleSignInRequestProvider = googleSignInRequestProvider;
    this.facebookCallbackManagerProvider = facebookCallbackManagerProvider;
    this.facebookLoginManagerProvider = facebookLoginManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Java evaluates arguments left to right, so the API provider resolves first and the context
   * provider last. A provider that throws stops the build before the later providers run.
   */
  @Override
  public LoginRepository get() {
    // Each call resolves the providers and calls the module anew; nothing is cached here.
    return provideLoginRepository(apiProvider.get(), credentialManagerProvider.get(), googleSignInRequestProvider.get(), facebookCallbackManagerProvider.get(), facebookLoginManagerProvider.get(), contextProvider.get());
  }

  /**
   * Takes the same six providers in the same order as the constructor. All six types are distinct,
   * so passing them in the wrong order fails to compile.
   */
  public static LoginModule_ProvideLoginRepositoryFactory create(Provider<LoginApi> apiProvider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<GetCredentialRequest> googleSignInRequestProvider,
      Provider<CallbackManager> facebookCallbackManagerProvider,
      Provider<LoginManager> facebookLoginManagerProvider, Provider<Context> contextProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(apiProvider, credentialManagerProvider, googleSignInRequestProvider, facebookCallbackManagerProvider, facebookLoginManagerProvider, contextProvider);
  }

  /**
   * Can be called with values already in hand, because it touches no provider.
   */
  public static LoginRepository provideLoginRepository(LoginApi api,
      CredentialManager credentialManager, GetCredentialRequest googleSignInRequest,
      CallbackManager facebookCallbackManager, LoginManager facebookLoginManager, Context context) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginRepository(api, credentialManager, googleSignInRequest, facebookCallbackManager, facebookLoginManager, context));
  }
}
