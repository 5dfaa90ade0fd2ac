/*
 * Wires JoinAsMerchantApi and JoinAsMerchantRepository into Hilt's singleton component. The API
 * comes from a Retrofit instance over a private OkHttp client with 30 second limits. Hilt resolves
 * the repository provider's parameter from provideJoinAsMerchantApi, so both share one API object.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.remote.JoinAsMerchantApi
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.repository.JoinAsMerchantRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.repository.JoinAsMerchantRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object JoinAsMerchantModule {
    @Singleton
    @Provides
    fun provideJoinAsMerchantApi(): JoinAsMerchantApi {
        // A separate OkHttpClient is built here, so this API gets its own connection pool and
        // dispatcher rather than sharing those of the other event modules.
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        // Retrofit throws IllegalArgumentException when the base URL path does not end in a slash,
        // so API_URL must keep that slash for this build to succeed.
        val joinAsMerchantRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return joinAsMerchantRetrofit.create(JoinAsMerchantApi::class.java)
    }

    @Singleton
    @Provides
    fun provideJoinAsMerchantRepository(api: JoinAsMerchantApi): JoinAsMerchantRepository {
        return JoinAsMerchantRepositoryImpl(api)
    }
}
