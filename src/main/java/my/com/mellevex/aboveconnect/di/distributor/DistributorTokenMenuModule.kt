/*
 * Builds the token-menu API from a Retrofit instance over a 30-second OkHttp client. The API is
 * the only input to DistributorTokenMenuRepositoryImpl, so Dagger creates the API singleton first
 * and reuses it for the repository singleton.
 */
package my.com.mellevex.aboveconnect.di.distributor

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.remote.DistributorTokenMenuApi
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.repository.DistributorTokenMenuRepositoryImpl
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.repository.DistributorTokenMenuRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object DistributorTokenMenuModule {

    @Provides
    @Singleton
    fun provideMenuApi(): DistributorTokenMenuApi{

        val okhttp = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))

        okhttp.readTimeout(30, TimeUnit.SECONDS)
        okhttp.writeTimeout(30, TimeUnit.SECONDS)
        okhttp.connectTimeout(30,TimeUnit.SECONDS)
        okhttp.callTimeout(30,TimeUnit.SECONDS)
        // Retrying on connection failure is already OkHttp's default. This line only makes that
        // silent retry explicit.
        okhttp.retryOnConnectionFailure(true)

        val retrofit: Retrofit =
            Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okhttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        // The proxy returned here sends every declared endpoint through the client configured
        // above.
        return retrofit.create(DistributorTokenMenuApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMenuRepository(api: DistributorTokenMenuApi): DistributorTokenMenuRepository{
        // The return type is the domain interface, so injected callers see
        // DistributorTokenMenuRepository and not the Retrofit API behind it.
        return DistributorTokenMenuRepositoryImpl(
            api = api
        )
    }
}
