/*
 * Supplies the UserRepository binding. get() resolves a PreferenceStorage of User from the stored
 * provider and passes it to the static provideUserRepository, which calls the AppModule singleton.
 * The repository depends on the user preference storage, so that binding must exist in the same
 * graph.
 */
package my.com.mellevex.aboveconnect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage;
import my.com.mellevex.aboveconnect.core.domain.models.User;
import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<PreferenceStorage<User>> userPreferenceProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AppModule_ProvideUserRepositoryFactory(Provider<PreferenceStorage<User>> userPreferenceProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public UserRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideUserRepository(userPreferenceProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(Provider<PreferenceStorage<User>> userPreferenceProvider) {
    return new AppModule_ProvideUserRepositoryFactory(userPreferenceProvider);
  }

  /**
   * A null returned by the module throws NullPointerException here, so callers never receive a
   * null repository.
   */
  public static UserRepository provideUserRepository(PreferenceStorage<User> userPreference) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(userPreference));
  }
}
