/*
 * Builds the distributor-history API and repository for injection. The API method creates an
 * OkHttp client with 30-second limits and logging switched off. It hands that client to Retrofit
 * with API_URL and Gson, and asks Retrofit for a DistributorHistoryApi implementation. The
 * repository method then receives that API and wraps it in DistributorHistoryRepositoryImpl.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.history.data.remote.DistributorHistoryApi
import my.com.mellevex.aboveconnect.feature.distributor.history.data.repository.DistributorHistoryRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.repository.DistributorHistoryRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorHistoryModule {

    @Provides
    @Singleton
    fun provideDistributorHistoryApi(): DistributorHistoryApi {
        // One client per singleton API; each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // Retrofit.create throws IllegalArgumentException if DistributorHistoryApi is not an
        // interface; a baseUrl without a trailing slash also throws here, when the module method
        // runs.
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DistributorHistoryApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDistributorHistoryRepository(api: DistributorHistoryApi): DistributorHistoryRepository {
        return DistributorHistoryRepositoryImpl(api = api)
    }
}
