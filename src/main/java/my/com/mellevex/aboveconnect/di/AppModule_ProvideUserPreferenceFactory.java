package my.com.mellevex.aboveconnect.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage;
import my.com.mellevex.aboveconnect.core.domain.models.User;

public final class AppModule_ProvideUserPreferenceFactory implements Factory<PreferenceStorage<User>> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideUserPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage<User> get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideUserPreference(contextProvider.get());
  }

  public static AppModule_ProvideUserPreferenceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferenceFactory(contextProvider);
  }

  public static PreferenceStorage<User> provideUserPreference(Context context) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPreference(context));
  }
}
