/*
 * Provides ViewTicketEventApi and ViewTicketEventRepository as application singletons. The API
 * provider assembles an OkHttp client with 30 second limits and a Retrofit instance that parses
 * JSON with Gson. Hilt injects that API into provideViewTicketEventRepository, so every consumer
 * reaches the server through the same scoped objects.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.remote.ViewTicketEventApi
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.repository.ViewTicketEventRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.repository.ViewTicketEventRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ViewTicketEventModule {
    @Singleton
    @Provides
    fun provideViewTicketEventApi(): ViewTicketEventApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // callTimeout counts retries and response reading too. A connect that keeps failing
            // for 30 seconds therefore ends the call with a timeout rather than retrying forever.
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        val viewTicketEventRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // create yields a proxy in which each annotated ViewTicketEventApi method issues a request
        // against API_URL through the client configured above.
        return viewTicketEventRetrofit.create(ViewTicketEventApi::class.java)
    }

    @Singleton
    @Provides
    fun provideViewTicketEventRepository(api: ViewTicketEventApi): ViewTicketEventRepository {
        return ViewTicketEventRepositoryImpl(api)
    }
}
