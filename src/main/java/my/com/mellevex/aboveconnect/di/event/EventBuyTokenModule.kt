/*
 * Supplies EventBuyTokenApi and EventBuyTokenRepository to Hilt's application-wide graph.
 * provideEventBuyTokenApi builds a dedicated OkHttp client and Retrofit instance. Hilt then passes
 * that API object into provideEventEventBuyTokenRepository, so the repository and any other
 * consumer share one API instance.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.remote.EventBuyTokenApi
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.repository.EventBuyTokenRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object EventBuyTokenModule {
    @Singleton
    @Provides
    fun provideEventBuyTokenApi(): EventBuyTokenApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                // At NONE level, no request or response for this API is written to the log.
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            // callTimeout caps the whole call, including connect, write, read and any retries, at
            // 30 seconds. If connecting takes 25 seconds, only 5 remain for the rest of the call.
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        val eventBuyTokenRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return eventBuyTokenRetrofit.create(EventBuyTokenApi::class.java)
    }

    @Singleton
    @Provides
    fun provideEventEventBuyTokenRepository(api: EventBuyTokenApi): EventBuyTokenRepository {
        return EventBuyTokenRepositoryImpl(api)
    }
}
