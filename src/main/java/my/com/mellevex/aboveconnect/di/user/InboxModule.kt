/*
 * Registers the inbox API and repository with the dependency graph. The API comes from a Retrofit
 * instance over a module-private OkHttpClient with Gson conversion. The repository is built from
 * that API, and @Singleton keeps one instance of each per component.
 */
package my.com.mellevex.aboveconnect.di.user

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.inbox.data.remote.InboxApi
import my.com.mellevex.aboveconnect.feature.user.inbox.data.repository.InboxRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.repository.InboxRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object InboxModule {

    /**
     * At level NONE the added interceptor logs nothing, and the setting applies to InboxApi
     * traffic only.
     */
    @Provides
    @Singleton
    fun provideInboxApi(): InboxApi {
        // One client per singleton API; each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // Gson converts the JSON bodies of InboxApi calls.
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(InboxApi::class.java)
    }

    @Provides
    @Singleton
    fun provideInboxRepository(api: InboxApi): InboxRepository {
        // Receives the one InboxApi proxy held by the graph.
        return InboxRepositoryImpl(api = api)
    }
}
