/*
 * Supplies the ViewTokenEvent network stack for Dagger. provideViewTokenEventApi builds an
 * OkHttpClient and a Retrofit proxy of ViewTokenEventApi against API_URL.
 * provideViewTokenEventRepository wraps that API in ViewTokenEventRepositoryImpl. Both are
 * @Singleton, so within one component the API is built once and the repository is handed that same
 * instance.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.remote.ViewTokenEventApi
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.repository.ViewTokenEventRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.repository.ViewTokenEventRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object ViewTokenEventModule {

    /**
     * The logging interceptor is set to NONE, so it logs nothing. callTimeout caps the whole call
     * at 30 seconds, retries included.
     */
    @Provides
    @Singleton
    fun provideViewTokenEventApi(): ViewTokenEventApi {
        // One client per singleton API; each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ViewTokenEventApi::class.java)
    }

    /**
     * Dagger supplies the api argument from provideViewTokenEventApi.
     */
    @Provides
    @Singleton
    fun provideViewTokenEventRepository(api: ViewTokenEventApi): ViewTokenEventRepository {
        return ViewTokenEventRepositoryImpl(api = api)
    }
}
