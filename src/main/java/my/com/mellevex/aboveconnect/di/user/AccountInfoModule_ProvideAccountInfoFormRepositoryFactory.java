/*
 * Creates AccountInfoFormRepository values. get() resolves an AccountInfoFormApi from the stored
 * provider and passes it to the AccountInfoModule singleton, and the returned repository is
 * checked for null. The provider, set once in the constructor, is the only state.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.account_info.data.remote.AccountInfoFormApi;
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.repository.AccountInfoFormRepository;

public final class AccountInfoModule_ProvideAccountInfoFormRepositoryFactory implements Factory<AccountInfoFormRepository> {
  /**
   * Whichever provider is passed in decides which API instance each repository receives.
   */
  private final Provider<AccountInfoFormApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public AccountInfoModule_ProvideAccountInfoFormRepositoryFactory(Provider<AccountInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountInfoFormRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideAccountInfoFormRepository(apiProvider.get());
  }

  public static AccountInfoModule_ProvideAccountInfoFormRepositoryFactory create(Provider<AccountInfoFormApi> apiProvider) {
    return new AccountInfoModule_ProvideAccountInfoFormRepositoryFactory(apiProvider);
  }

  /**
   * Static entry that skips the provider and uses the given API; NullPointerException follows if
   * the module returns null.
   */
  public static AccountInfoFormRepository provideAccountInfoFormRepository(AccountInfoFormApi api) {
    return Preconditions.checkNotNullFromProvides(AccountInfoModule.INSTANCE.provideAccountInfoFormRepository(api));
  }
}
