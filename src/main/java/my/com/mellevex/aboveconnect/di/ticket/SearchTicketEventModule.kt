/*
 * Supplies the ticket event search API and its repository. provideSearchTicketEventApi builds a
 * dedicated OkHttp client and a Gson-backed Retrofit on API_URL, and returns its
 * SearchTicketEventApi implementation. provideSearchTicketEventRepository receives that API and
 * wraps it in SearchTicketEventRepositoryImpl. With @Singleton on both, a singleton component
 * creates each once.
 */
package my.com.mellevex.aboveconnect.di.ticket

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.remote.SearchTicketEventApi
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.repository.SearchTicketEventRepositoryImpl
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.repository.SearchTicketEventRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object SearchTicketEventModule {

    /**
     * Level NONE means the logging interceptor writes nothing, and retryOnConnectionFailure lets
     * OkHttp retry recoverable connection failures before reporting an error.
     */
    @Provides
    @Singleton
    fun provideSearchTicketEventApi(): SearchTicketEventApi {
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
            .create(SearchTicketEventApi::class.java)
    }

    /**
     * Needs the API binding, so the graph resolves provideSearchTicketEventApi before this method
     * runs.
     */
    @Provides
    @Singleton
    fun provideSearchTicketEventRepository(api: SearchTicketEventApi): SearchTicketEventRepository {
        return SearchTicketEventRepositoryImpl(api = api)
    }
}
