/*
 * Supplies the table-setting API and repository to the dependency graph.
 * provideOrganiserTableSettingApi configures an OkHttp client and a Gson-converting Retrofit on
 * API_URL and returns its OrganiserTableSettingApi implementation.
 * provideOrganiserTableSettingRepository receives that API and wraps it in
 * OrganiserTableSettingRepositoryImpl, so it depends on the first binding. Both are @Singleton, so
 * a singleton component keeps one of each.
 */
package my.com.mellevex.aboveconnect.di.organiser

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.remote.OrganiserTableSettingApi
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.repository.OrganiserTableSettingRepositoryImpl
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The event's ticket list (organiser_ticket_list.php) that the table setting screen shows.
@Module
object OrganiserViewTicketModule {

    /**
     * Each API binding in these modules builds its own OkHttpClient, so the clients share no
     * connection pool or dispatcher threads with one another.
     */
    @Provides
    @Singleton
    fun provideOrganiserTableSettingApi(): OrganiserTableSettingApi {
        // One client per singleton API; each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // The returned object is Retrofit's proxy for the interface, so the interface's
        // annotations alone define the requests it sends.
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OrganiserTableSettingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOrganiserTableSettingRepository(api: OrganiserTableSettingApi): OrganiserTableSettingRepository {
        return OrganiserTableSettingRepositoryImpl(api = api)
    }
}
