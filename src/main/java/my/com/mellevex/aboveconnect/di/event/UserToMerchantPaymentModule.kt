/*
 * Exposes UserToMerchantPaymentApi and UserToMerchantPaymentRepository as application-wide
 * singletons. The API provider builds a dedicated OkHttp client with 30 second limits and a
 * Gson-backed Retrofit instance. Hilt passes the resulting API into the repository provider, so
 * payment calls share one client and one connection pool.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.remote.UserToMerchantPaymentApi
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.repository.UserToMerchantPaymentRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object UserToMerchantPaymentModule {
    @Singleton
    @Provides
    fun provideUserToMerchantPaymentApi(): UserToMerchantPaymentApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                // At NONE level, no request or response for this API is written to the log.
                level = HttpLoggingInterceptor.Level.NONE
            })
            // The read, write and connect limits each apply per phase, while the callTimeout two
            // lines below bounds the whole call, so no payment request runs longer than 30 seconds
            // end to end.
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        // GsonConverterFactory turns request bodies into JSON and parses response JSON into the
        // types declared on UserToMerchantPaymentApi. A response that does not match those types
        // fails during conversion.
        val userToMerchantRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return userToMerchantRetrofit.create(UserToMerchantPaymentApi::class.java)
    }

    /**
     * Hilt resolves the api argument from provideUserToMerchantPaymentApi and wraps it once in
     * UserToMerchantPaymentRepositoryImpl, so every injection gets the same repository instance.
     */
    @Singleton
    @Provides
    fun provideUserToMerchantPaymentRepositoryRepository(api: UserToMerchantPaymentApi): UserToMerchantPaymentRepository {
        return UserToMerchantPaymentRepositoryImpl(api)
    }
}
