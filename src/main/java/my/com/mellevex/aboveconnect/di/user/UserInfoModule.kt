/*
 * Dagger module that builds the Retrofit client for the user-info form endpoints and binds the
 * repository interface to its implementation, both as singletons, so the repository gets the one
 * API instance built here.
 */
package my.com.mellevex.aboveconnect.di.user

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.user_info.data.remote.UserInfoFormApi
import my.com.mellevex.aboveconnect.feature.user.user_info.data.repository.UserInfoFormRepositoryImpl
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object UserInfoModule {

    @Provides
    @Singleton
    fun provideUserInfoFormApi(): UserInfoFormApi {
        // Logging is attached at level NONE, so nothing is logged; read, write, connect and the
        // whole call are each capped at 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // Paths in UserInfoFormApi resolve against API_URL, and request and response bodies go
        // through Gson.
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserInfoFormApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserInfoRepository(api: UserInfoFormApi): UserInfoFormRepository {
        return UserInfoFormRepositoryImpl(api)
    }
}
