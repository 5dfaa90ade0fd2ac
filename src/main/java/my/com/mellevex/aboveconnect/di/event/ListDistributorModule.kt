/*
 * Registers ListDistributorApi and ListDistributorRepository as singletons for the whole
 * application. The API provider builds the HTTP client and the Retrofit instance. Hilt injects the
 * API it returns into provideListDistributorRepository, which wraps it in
 * ListDistributorRepositoryImpl.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.remote.ListDistributorApi
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.repository.ListDistributorRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.repository.ListDistributorRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ListDistributorModule {
    @Singleton
    @Provides
    fun provideListDistributorApi(): ListDistributorApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            // Read, write and connect each allow up to 30 seconds per phase. With the read limit
            // at 30, a server that goes silent for 30 seconds in the middle of a response fails
            // the call.
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        val listDistributorRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // create returns a proxy that turns each annotated method of ListDistributorApi into an
        // HTTP call against API_URL, with Gson mapping JSON bodies to and from the declared types.
        return listDistributorRetrofit.create(ListDistributorApi::class.java)
    }

    @Singleton
    @Provides
    fun provideListDistributorRepository(api: ListDistributorApi): ListDistributorRepository {
        return ListDistributorRepositoryImpl(api)
    }
}
