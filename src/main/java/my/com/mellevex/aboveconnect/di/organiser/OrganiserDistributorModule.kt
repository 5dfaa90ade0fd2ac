/*
 * Creates the distributor API and repository bindings. For the API, an OkHttpClient with logging
 * off, 30-second timeouts and retry on connection failure is handed to Retrofit, which uses
 * API_URL and Gson and returns an implementation of the interface. The repository is built from
 * that API as supplied by the graph, and @Singleton on both gives one API and one repository per
 * component.
 */
package my.com.mellevex.aboveconnect.di.organiser

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.remote.OrganiserDistributorApi
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.repository.OrganiserDistributorRepositoryImpl
import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.repository.OrganiserDistributorRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object OrganiserDistributorModule {

    /**
     * callTimeout bounds the whole call: a 25-second connect followed by a 10-second read is cut
     * off at 30 seconds, although each step stayed under its own limit.
     */
    @Provides
    @Singleton
    fun provideOrganiserDistributorApi(): OrganiserDistributorApi {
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
            .create(OrganiserDistributorApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOrganiserDistributorRepository(api: OrganiserDistributorApi): OrganiserDistributorRepository {
        return OrganiserDistributorRepositoryImpl(api = api)
    }
}
