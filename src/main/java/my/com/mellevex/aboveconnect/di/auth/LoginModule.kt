/*
 * Supplies the login feature's dependencies: a Retrofit API on its own OkHttp client, a Credential
 * Manager and a Google ID credential request built from the application context, and Facebook SDK
 * callback and login managers. provideLoginRepository takes all five plus the context, so Dagger
 * resolves each of them before it builds the repository. Every binding is singleton-scoped, so the
 * request and the managers are shared by everything that injects them within that component.
 */
package my.com.mellevex.aboveconnect.di.auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.auth.login.data.remote.LoginApi
import my.com.mellevex.aboveconnect.feature.auth.login.data.repository.LoginRepositoryImpl
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object LoginModule {

    @Provides
    @Singleton
    fun provideLoginApi(): LoginApi {
        // One client per singleton API; each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // The base URL must end in a slash or the builder throws, and bodies are converted to and
        // from JSON by Gson.
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoginApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCredentialManager(@ApplicationContext context: Context): CredentialManager {
        // The qualifier supplies the application context, so the scoped manager keeps no reference
        // to a short-lived Activity.
        return CredentialManager.create(context)
    }

    // Asks for a Google ID token for the web client id; any Google account on the device may
    // be chosen, not only ones that signed in before.
    @Provides
    @Singleton
    fun provideGoogleSignInRequest(@ApplicationContext context: Context): GetCredentialRequest {
        // The server client id is read from string resources once, when the singleton is first
        // built, and the returned ID token is issued for that client id.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(context.getString(R.string.default_web_client_id))
            .build()
        // The request carries only the Google ID option, so a lookup with it returns Google ID
        // credentials and no other credential type.
        return GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
    }

    @Provides
    @Singleton
    fun provideFacebookCallbackManager(): CallbackManager {
        // A new callback registry. Because it is scoped, every consumer is injected the same
        // manager, so a callback registered by one consumer is visible to another.
        return CallbackManager.Factory.create()
    }

    @Provides
    @Singleton
    fun provideFacebookLoginManager(): LoginManager {
        // getInstance returns the SDK's shared manager, so scoping it here adds no second
        // instance.
        return LoginManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideLoginRepository(
        api: LoginApi,
        credentialManager: CredentialManager,
        googleSignInRequest: GetCredentialRequest,
        facebookCallbackManager: CallbackManager,
        facebookLoginManager: LoginManager,
        @ApplicationContext context: Context
    ): LoginRepository {
        return LoginRepositoryImpl(
            api = api,
            credentialManager = credentialManager,
            googleSignInRequest = googleSignInRequest,
            facebookCallbackManager = facebookCallbackManager,
            facebookLoginManager = facebookLoginManager,
            context = context
        )
    }
}
