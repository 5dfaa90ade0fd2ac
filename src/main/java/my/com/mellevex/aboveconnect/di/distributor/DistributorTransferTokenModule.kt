/*
 * Supplies the token-transfer feature's network API and repository to Dagger. A 30-second OkHttp
 * client backs a Retrofit proxy of DistributorTransferTokenApi, and Dagger passes that proxy to
 * DistributorTransferTokenRepositoryImpl. Both are @Singleton, so a repeated injection reuses the
 * same objects.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.remote.DistributorTransferTokenApi
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.repository.DistributorTransferTokenRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorTransferTokenModule {

    @Provides
    @Singleton
    fun provideTransferTokenApi(): DistributorTransferTokenApi{

        val okhttp = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))

        // readTimeout measures each gap between incoming bytes, while callTimeout measures the
        // whole call. A response that arrives in four 10-second chunks passes the read limit but
        // fails at 30 seconds overall.
        okhttp.readTimeout(30, TimeUnit.SECONDS)
        okhttp.writeTimeout(30, TimeUnit.SECONDS)
        okhttp.connectTimeout(30,TimeUnit.SECONDS)
        okhttp.callTimeout(30,TimeUnit.SECONDS)
        okhttp.retryOnConnectionFailure(true)

        val retrofit: Retrofit =
            Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okhttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        return retrofit.create(DistributorTransferTokenApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTransferTokenRepository(api: DistributorTransferTokenApi): DistributorTransferTokenRepository{
        // Only the domain interface leaves this provider, so callers never depend on the Retrofit
        // API type.
        return DistributorTransferTokenRepositoryImpl(
            api = api
        )
    }
}
