/*
 * Supplies a PreferenceStorage holding an ArrayList of Country to the dependency graph. get()
 * pulls a Context from the stored provider and hands it to the static provideCountryPreference,
 * which delegates to the AppModule singleton and rejects a null result.
 */
package my.com.mellevex.aboveconnect.di;

import android.content.Context;
import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage;
import my.com.mellevex.aboveconnect.core.domain.models.Country;

public final class AppModule_ProvideCountryPreferenceFactory implements Factory<PreferenceStorage<ArrayList<Country>>> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideCountryPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage<ArrayList<Country>> get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCountryPreference(contextProvider.get());
  }

  public static AppModule_ProvideCountryPreferenceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCountryPreferenceFactory(contextProvider);
  }

  /**
   * Static, so a caller that already has a Context can get the storage without a factory instance.
   * A null from the module throws NullPointerException here instead of reaching an injection site.
   */
  public static PreferenceStorage<ArrayList<Country>> provideCountryPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCountryPreference(context));
  }
}
