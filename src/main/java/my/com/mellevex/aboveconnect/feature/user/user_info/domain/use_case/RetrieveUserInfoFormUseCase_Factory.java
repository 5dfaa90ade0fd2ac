/*
 * Builds RetrieveUserInfoFormUseCase from a UserInfoFormRepository. The factory stores the
 * repository provider, and each get() asks it for a repository and passes that to newInstance,
 * which calls the constructor. create() does not read the provider, so the repository is resolved
 * only when get() runs.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository;

public final class RetrieveUserInfoFormUseCase_Factory implements Factory<RetrieveUserInfoFormUseCase> {
  private final Provider<UserInfoFormRepository> repositoryProvider;

  public RetrieveUserInfoFormUseCase_Factory(Provider<UserInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveUserInfoFormUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveUserInfoFormUseCase_Factory create(
      Provider<UserInfoFormRepository> repositoryProvider) {
    return new RetrieveUserInfoFormUseCase_Factory(repositoryProvider);
  }

  public static RetrieveUserInfoFormUseCase newInstance(UserInfoFormRepository repository) {
    return new RetrieveUserInfoFormUseCase(repository);
  }
}
