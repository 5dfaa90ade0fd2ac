package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.profile.data.remote.ProfileApi;
import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository;

public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public ProfileModule_ProvideProfileRepositoryFactory(Provider<ProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideProfileRepository(apiProvider.get());
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(Provider<ProfileApi> apiProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(apiProvider);
  }

  public static ProfileRepository provideProfileRepository(ProfileApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileRepository(api));
  }
}
