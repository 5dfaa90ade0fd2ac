/*
 * Provides the ticket-transfer API and its repository as Dagger singletons. The API provider
 * configures an OkHttp client, builds a Retrofit instance on API_URL with Gson conversion and
 * creates the interface proxy. The repository provider receives that proxy from Dagger and wraps
 * it in DistributorTransferTicketRepositoryImpl.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.remote.DistributorTransferTicketApi
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.repository.DistributorTransferTicketRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorTransferTicketModule {

    @Provides
    @Singleton
    fun provideTransferTicketApi(): DistributorTransferTicketApi{

        val okhttp = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))

        okhttp.readTimeout(30, TimeUnit.SECONDS)
        okhttp.writeTimeout(30, TimeUnit.SECONDS)
        okhttp.connectTimeout(30,TimeUnit.SECONDS)
        okhttp.callTimeout(30,TimeUnit.SECONDS)
        okhttp.retryOnConnectionFailure(true)

        // The client is built inside this chain, after every builder setting above is applied. A
        // builder change made after okhttp.build() would not reach this Retrofit instance.
        val retrofit: Retrofit =
            Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okhttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        // Gson maps request and response bodies to the API's types by field name, so JSON keys
        // must match those fields.
        return retrofit.create(DistributorTransferTicketApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTransferTicketRepository(api: DistributorTransferTicketApi): DistributorTransferTicketRepository{
        return DistributorTransferTicketRepositoryImpl(
            api = api
        )
    }
}
