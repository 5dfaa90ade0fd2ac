/*
 * Dagger module that builds the app's data layer as singletons. Application context goes into two
 * PreferenceStorage instances, keyed "user" and "countries". Each storage backs a repository, and
 * each repository backs a bundle of get, delete and save use cases. The SPAY repository is built
 * straight from the application context. Dagger links these providers by parameter type, so the
 * chain runs from context to storage to repository to use case.
 */
package my.com.mellevex.aboveconnect.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage
import my.com.mellevex.aboveconnect.core.data.repository.CountryRepositoryImpl
import my.com.mellevex.aboveconnect.core.data.repository.SPAYRepositoryImpl
import my.com.mellevex.aboveconnect.core.data.repository.UserRepositoryImpl
import my.com.mellevex.aboveconnect.core.domain.models.Country
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository
import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository
import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository
import my.com.mellevex.aboveconnect.core.domain.use_case.country.CountryUseCase
import my.com.mellevex.aboveconnect.core.domain.use_case.country.DeleteCountry
import my.com.mellevex.aboveconnect.core.domain.use_case.country.GetCountry
import my.com.mellevex.aboveconnect.core.domain.use_case.country.SaveCountry
import my.com.mellevex.aboveconnect.core.domain.use_case.user.DeleteUser
import my.com.mellevex.aboveconnect.core.domain.use_case.user.GetUser
import my.com.mellevex.aboveconnect.core.domain.use_case.user.SaveUser
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase

/**
 * Declared as an object, so the generated factories call it through AppModule.INSTANCE without
 * creating a module instance.
 */
@Module
object AppModule {

    // Both storages share one encrypted file, so each needs its own key.
    @Provides
    @Singleton
    fun provideUserPreference(@ApplicationContext context: Context): PreferenceStorage<User> {
        return PreferenceStorage(context = context, key = "user")
    }

    /**
     * Dagger tells the two storages apart only by their type arguments, User and
     * ArrayList<Country>, so no qualifier is needed.
     */
    @Provides
    @Singleton
    fun provideCountryPreference(@ApplicationContext context: Context): PreferenceStorage<ArrayList<Country>> {
        return PreferenceStorage(context = context, key = "countries")
    }

    @Provides
    @Singleton
    fun provideUserRepository(userPreference: PreferenceStorage<User>): UserRepository {
        // Under @Singleton, this repository and every other consumer of PreferenceStorage<User> in
        // the component share one storage instance.
        return UserRepositoryImpl(userPreference = userPreference)
    }

    @Provides
    @Singleton
    fun provideCountryRepository(countryPreference: PreferenceStorage<ArrayList<Country>>): CountryRepository {
        return CountryRepositoryImpl(countryPreference = countryPreference)
    }

    @Provides
    @Singleton
    fun provideUserUseCase(repository: UserRepository): UserUseCase {
        // All three use cases wrap the same repository instance.
        return UserUseCase(
            getUser = GetUser(repository = repository),
            deleteUser = DeleteUser(repository = repository),
            saveUser = SaveUser(repository = repository)
        )
    }

    @Provides
    @Singleton
    fun provideCountryUseCase(repository: CountryRepository): CountryUseCase {
        return CountryUseCase(
            getCountries = GetCountry(repository = repository),
            deleteCountries = DeleteCountry(repository = repository),
            saveCountries = SaveCountry(repository = repository)
        )
    }

    @Provides
    @Singleton
    fun provideSPAYRepository(@ApplicationContext appContext: Context): SPAYRepository {
        // Built from the application context, so a singleton holds nothing tied to an activity's
        // lifetime.
        return SPAYRepositoryImpl(appContext = appContext)
    }
}
