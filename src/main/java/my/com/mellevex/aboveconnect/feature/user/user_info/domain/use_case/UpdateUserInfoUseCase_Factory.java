/*
 * Builds UpdateUserInfoUseCase from a UserInfoFormRepository. The factory stores the repository
 * provider, and each get() asks it for a repository and passes that to newInstance, which calls
 * the constructor. create() does not read the provider, so the repository is resolved only when
 * get() runs.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository;

public final class UpdateUserInfoUseCase_Factory implements Factory<UpdateUserInfoUseCase> {
  private final Provider<UserInfoFormRepository> repositoryProvider;

  public UpdateUserInfoUseCase_Factory(Provider<UserInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserInfoUseCase_Factory create(
      Provider<UserInfoFormRepository> repositoryProvider) {
    return new UpdateUserInfoUseCase_Factory(repositoryProvider);
  }

  public static UpdateUserInfoUseCase newInstance(UserInfoFormRepository repository) {
    return new UpdateUserInfoUseCase(repository);
  }
}
