/*
 * Wires the ticket-picker feature into Dagger. An OkHttp client feeds a Retrofit instance that
 * turns DistributorTicketPickerApi into a working implementation, and that API is handed to
 * DistributorTicketPickerRepositoryImpl. Both providers are @Singleton, so one API and one
 * repository exist per scoped component.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.remote.DistributorTicketPickerApi
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.repository.DistributorTicketPickerRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.repository.DistributorTicketPickerRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorTicketPickerModule {

    @Provides
    @Singleton
    fun provideTicketPickerApi(): DistributorTicketPickerApi{

        // Each module builds its own client rather than sharing one. This API therefore gets its
        // own connection pool and settings, apart from the other features' APIs.
        val okhttp = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))

        okhttp.readTimeout(30, TimeUnit.SECONDS)
        okhttp.writeTimeout(30, TimeUnit.SECONDS)
        okhttp.connectTimeout(30,TimeUnit.SECONDS)
        okhttp.callTimeout(30,TimeUnit.SECONDS)
        okhttp.retryOnConnectionFailure(true)

        // Retrofit rejects a base URL without a trailing slash. If API_URL lacks one, this
        // provider throws when first injected.
        val retrofit: Retrofit =
            Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okhttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        return retrofit.create(DistributorTicketPickerApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTicketPickerRepository(api: DistributorTicketPickerApi): DistributorTicketPickerRepository{
        return DistributorTicketPickerRepositoryImpl(
            api = api
        )
    }
}
