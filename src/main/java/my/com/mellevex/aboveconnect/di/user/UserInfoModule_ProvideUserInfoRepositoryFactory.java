package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.user_info.data.remote.UserInfoFormApi;
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository;

public final class UserInfoModule_ProvideUserInfoRepositoryFactory implements Factory<UserInfoFormRepository> {
  private final Provider<UserInfoFormApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public UserInfoModule_ProvideUserInfoRepositoryFactory(Provider<UserInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserInfoFormRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideUserInfoRepository(apiProvider.get());
  }

  public static UserInfoModule_ProvideUserInfoRepositoryFactory create(Provider<UserInfoFormApi> apiProvider) {
    return new UserInfoModule_ProvideUserInfoRepositoryFactory(apiProvider);
  }

  public static UserInfoFormRepository provideUserInfoRepository(UserInfoFormApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserInfoModule.INSTANCE.provideUserInfoRepository(api));
  }
}
