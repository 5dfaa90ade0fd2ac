package my.com.mellevex.aboveconnect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository;
import my.com.mellevex.aboveconnect.core.domain.use_case.country.CountryUseCase;

public final class AppModule_ProvideCountryUseCaseFactory implements Factory<CountryUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideCountryUseCaseFactory(Provider<CountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryUseCase get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCountryUseCase(repositoryProvider.get());
  }

  public static AppModule_ProvideCountryUseCaseFactory create(Provider<CountryRepository> repositoryProvider) {
    return new AppModule_ProvideCountryUseCaseFactory(repositoryProvider);
  }

  public static CountryUseCase provideCountryUseCase(CountryRepository repository) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCountryUseCase(repository));
  }
}
