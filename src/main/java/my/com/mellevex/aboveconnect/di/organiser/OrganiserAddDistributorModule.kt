/*
 * Declares the Dagger bindings behind the organiser's add-distributor feature.
 * provideOrganiserAddDistributorApi builds an OkHttpClient and a Retrofit proxy of
 * OrganiserAddDistributorApi on API_URL. provideOrganiserAddDistributorRepository wraps that API
 * in OrganiserAddDistributorRepositoryImpl. The Java factories in this package reach both methods
 * through OrganiserAddDistributorModule.INSTANCE and throw NullPointerException if either returns
 * null.
 */
package my.com.mellevex.aboveconnect.di.organiser

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.remote.OrganiserAddDistributorApi
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.repository.OrganiserAddDistributorRepositoryImpl
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.repository.OrganiserAddDistributorRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object OrganiserAddDistributorModule {

    /**
     * callTimeout bounds the entire call, including any connection retries, so no single call runs
     * past 30 seconds.
     */
    @Provides
    @Singleton
    fun provideOrganiserAddDistributorApi(): OrganiserAddDistributorApi {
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
            .create(OrganiserAddDistributorApi::class.java)
    }

    /**
     * The api argument comes from the binding above, through its factory's provider.
     */
    @Provides
    @Singleton
    fun provideOrganiserAddDistributorRepository(api: OrganiserAddDistributorApi): OrganiserAddDistributorRepository {
        return OrganiserAddDistributorRepositoryImpl(api = api)
    }
}
