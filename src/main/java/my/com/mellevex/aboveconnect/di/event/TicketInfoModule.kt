/*
 * Provides EventTicketInfoApi and EventTicketInfoRepository to the singleton component. The API is
 * built first from a private OkHttp client and a Retrofit instance. Hilt then hands it to
 * provideEventTicketInfoRepository, so the repository always works through the one scoped API
 * object.
 */
package my.com.mellevex.aboveconnect.di.event

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.remote.EventTicketInfoApi
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.repository.EventTicketInfoRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object TicketInfoModule {
    @Singleton
    @Provides
    fun provideTicketInfoApi(): EventTicketInfoApi {
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                // At NONE the interceptor adds no log output. Changing it here affects only the
                // client built in this method, because no other provider shares it.
                level = HttpLoggingInterceptor.Level.NONE
            })
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()

        val ticketInfoRetrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return ticketInfoRetrofit.create(EventTicketInfoApi::class.java)
    }

    @Singleton
    @Provides
    fun provideEventTicketInfoRepository(api: EventTicketInfoApi): EventTicketInfoRepository {
        // Hilt supplies the api parameter from provideTicketInfoApi, so the repository cannot be
        // created before that API provider has run once.
        return EventTicketInfoRepositoryImpl(api)
    }
}
