/*
 * Dagger factory for CountryRepository. get() pulls the country storage from its provider and
 * hands it to AppModule.provideCountryRepository. A null result is rejected with a
 * NullPointerException.
 */
package my.com.mellevex.aboveconnect.di;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage;
import my.com.mellevex.aboveconnect.core.domain.models.Country;
import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository;

public final class AppModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  /**
   * Resolved on every get() call rather than at construction.
   */
  private final Provider<PreferenceStorage<ArrayList<Country>>> countryPreferenceProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideCountryRepositoryFactory(Provider<PreferenceStorage<ArrayList<Country>>> countryPreferenceProvider) {
    this.countryPreferenceProvider = countryPreferenceProvider;
  }

  @Override
  public CountryRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCountryRepository(countryPreferenceProvider.get());
  }

  /**
   * Same as calling the constructor; it only stores the provider.
   */
  public static AppModule_ProvideCountryRepositoryFactory create(Provider<PreferenceStorage<ArrayList<Country>>> countryPreferenceProvider) {
    return new AppModule_ProvideCountryRepositoryFactory(countryPreferenceProvider);
  }

  /**
   * Public and static, so it can be called with a storage already in hand, without a factory
   * instance.
   */
  public static CountryRepository provideCountryRepository(PreferenceStorage<ArrayList<Country>> countryPreference) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCountryRepository(countryPreference));
  }
}
