/*
 * Supplies ViewEventHistoryApi and ViewEventHistoryRepository to Hilt's singleton component.
 * provideViewEventHistoryApi builds a private OkHttp client and a Retrofit instance against
 * API_URL. Hilt then passes that API into provideViewEventHistoryRepository, which wraps it in
 * ViewEventHistoryRepositoryImpl.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.history.data.remote.ViewEventHistoryApi
import my.com.mellevex.aboveconnect.feature.user.event.history.data.repository.ViewEventHistoryRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.history.domain.repository.ViewEventHistoryRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ViewEventHistoryModule {
    @Singleton
    @Provides
    fun provideViewEventHistoryApi(): ViewEventHistoryApi {
        // Building the client inside the provider gives this API its own connection pool and
        // threads. The @Singleton scope on the method keeps that to one client for the whole
        // application.
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            // With retry on connection failure enabled, OkHttp may silently try again on another
            // route. Any retry still has to finish within the 30 second call limit set above.
            retryOnConnectionFailure(true)
        }.build()

        val eventHistoryRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return eventHistoryRetrofit.create(ViewEventHistoryApi::class.java)
    }

    @Singleton
    @Provides
    fun provideViewEventHistoryRepository(api: ViewEventHistoryApi): ViewEventHistoryRepository {
        return ViewEventHistoryRepositoryImpl(api)
    }
}
