/*
 * Provides JoinAsDistributorApi and JoinAsDistributorRepository as application-wide singletons.
 * The API provider assembles its own OkHttp and Retrofit stack. Hilt feeds the resulting API into
 * the repository provider, which only wraps it in JoinAsDistributorRepositoryImpl.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.remote.JoinAsDistributorApi
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.repository.JoinAsDistributorRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.repository.JoinAsDistributorRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object JoinAsDistributorModule {
    @Singleton
    @Provides
    fun provideJoinAsDistributorApi(): JoinAsDistributorApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                // NONE makes the interceptor pass every call through without logging. Each module
                // builds its own client, so raising this level turns on logging for this API
                // alone.
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            // After a connection-level failure, OkHttp may retry the request on another route or a
            // fresh connection, but only within the 30 second call limit.
            retryOnConnectionFailure(true)
        }.build()

        val joinAsDistributorRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return joinAsDistributorRetrofit.create(JoinAsDistributorApi::class.java)
    }

    @Singleton
    @Provides
    fun provideJoinAsDistributorRepository(api: JoinAsDistributorApi): JoinAsDistributorRepository {
        return JoinAsDistributorRepositoryImpl(api)
    }
}
