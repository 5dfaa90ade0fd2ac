package my.com.mellevex.aboveconnect.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository;

public final class AppModule_ProvideSPAYRepositoryFactory implements Factory<SPAYRepository> {
  private final Provider<Context> appContextProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideSPAYRepositoryFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SPAYRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideSPAYRepository(appContextProvider.get());
  }

  public static AppModule_ProvideSPAYRepositoryFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideSPAYRepositoryFactory(appContextProvider);
  }

  public static SPAYRepository provideSPAYRepository(Context appContext) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSPAYRepository(appContext));
  }
}
