/*
 * Makes EventTicketListApi and EventTicketListRepository available as Hilt singletons.
 * provideListTicketApi creates the API over a dedicated OkHttp client and a Retrofit instance
 * using Gson. provideEventTicketListRepository receives that same API from Hilt and returns
 * EventTicketListRepositoryImpl built on it.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.remote.EventTicketListApi
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.repository.EventTicketListRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.repository.EventTicketListRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ListTicketModule {
    /**
     * Hilt calls this at most once per application component and reuses the result for every later
     * request for EventTicketListApi.
     */
    @Singleton
    @Provides
    fun provideListTicketApi(): EventTicketListApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            // Because callTimeout equals the per-phase timeouts, a call whose connect and write
            // together use 20 seconds has only 10 seconds left to read the response.
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        val eventListTicketRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return eventListTicketRetrofit.create(EventTicketListApi::class.java)
    }

    @Singleton
    @Provides
    fun provideEventTicketListRepository(api: EventTicketListApi): EventTicketListRepository {
        return EventTicketListRepositoryImpl(api)
    }
}
