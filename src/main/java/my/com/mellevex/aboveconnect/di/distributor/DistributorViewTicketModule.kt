/*
 * Provides the view-ticket API and repository as component singletons. provideViewTicketApi
 * configures an OkHttp client with timeouts and connection retry, then lets Retrofit generate
 * DistributorViewTicketApi against API_URL using Gson. provideViewTicketRepository takes that
 * generated API from Dagger and wraps it in DistributorViewTicketRepositoryImpl.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.remote.DistributorViewTicketApi
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.repository.DistributorViewTicketRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.repository.DistributorViewTicketRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorViewTicketModule {

    @Provides
    @Singleton
    fun provideViewTicketApi(): DistributorViewTicketApi{

        val okhttp = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))

        // All four limits are 30 seconds. Because callTimeout covers the entire call, a call never
        // runs past 30 seconds whatever the other three allow.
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

        // Retrofit generates a dynamic proxy here. Its methods issue HTTP calls through the client
        // built above.
        return retrofit.create(DistributorViewTicketApi::class.java)
    }

    @Singleton
    @Provides
    fun provideViewTicketRepository(api: DistributorViewTicketApi): DistributorViewTicketRepository{
        return DistributorViewTicketRepositoryImpl(
            api = api
        )
    }
}
