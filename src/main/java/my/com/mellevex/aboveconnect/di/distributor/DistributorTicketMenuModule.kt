/*
 * Supplies the ticket-menu network API and repository to Dagger. provideMenuApi builds an OkHttp
 * client with 30-second limits and a Retrofit instance on API_URL with Gson conversion. Dagger
 * then passes the resulting API into provideMenuRepository. Both are @Singleton, so the component
 * builds each once and shares it.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.remote.DistributorTicketMenuApi
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.repository.DistributorTicketMenuRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.repository.DistributorTicketMenuRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorTicketMenuModule {

    @Provides
    @Singleton
    fun provideMenuApi(): DistributorTicketMenuApi{

        // At NONE level, no request or response made through this client is logged.
        val okhttp = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))

        // callTimeout caps the whole call, including connecting. With all four limits at 30
        // seconds, a connect that takes 20 seconds leaves at most 10 for writing and reading.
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

        // Retrofit checks a method's annotations when that method is first called, not here. A
        // malformed endpoint declaration therefore fails at its first request.
        return retrofit.create(DistributorTicketMenuApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMenuRepository(api: DistributorTicketMenuApi): DistributorTicketMenuRepository{
        return DistributorTicketMenuRepositoryImpl(
            api = api
        )
    }
}
