/*
 * Builds ResetAccountInfoUseCase objects for dependency injection. The factory keeps a repository
 * provider, and each get() asks that provider for a repository and passes it to the use case
 * constructor through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.account_info.domain.repository.AccountInfoFormRepository;

public final class ResetAccountInfoUseCase_Factory implements Factory<ResetAccountInfoUseCase> {
  private final Provider<AccountInfoFormRepository> repositoryProvider;

  public ResetAccountInfoUseCase_Factory(Provider<AccountInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetAccountInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResetAccountInfoUseCase_Factory create(
      Provider<AccountInfoFormRepository> repositoryProvider) {
    return new ResetAccountInfoUseCase_Factory(repositoryProvider);
  }

  /**
   * Calls the constructor directly, so each call yields a distinct use case object and involves no
   * provider lookup.
   */
  public static ResetAccountInfoUseCase newInstance(AccountInfoFormRepository repository) {
    return new ResetAccountInfoUseCase(repository);
  }
}
