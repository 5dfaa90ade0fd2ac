/*
 * Binds the ticket create-event API and repository for the dependency graph. The API provider
 * configures an OkHttp client, then a Retrofit instance on API_URL with a Gson converter, and
 * returns Retrofit's implementation of CreateTicketEventApi. The repository provider takes that
 * API from the graph and passes it to CreateTicketEventRepositoryImpl. @Singleton on each lets a
 * singleton component reuse both.
 */
package my.com.mellevex.aboveconnect.di.ticket

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.remote.CreateTicketEventApi
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.repository.CreateTicketEventRepositoryImpl
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * As a Kotlin object the module has a single instance, so its methods keep no per-instance state.
 */
@Module
object CreateTicketEventModule {

    @Provides
    @Singleton
    fun provideTicketCreateEventApi(): CreateTicketEventApi {
        // One client per singleton API; each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // Retrofit accepts the base URL only if its path ends in a slash; endpoint paths in
        // CreateTicketEventApi are resolved against it.
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CreateTicketEventApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCreateTicketEventRepository(api: CreateTicketEventApi): CreateTicketEventRepository {
        return CreateTicketEventRepositoryImpl(api = api)
    }
}
