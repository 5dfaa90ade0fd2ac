/*
 * Supplies AccountInfoFormApi objects by calling the AccountInfoModule singleton on every request
 * and refusing a null result. The factory is stateless and reached through one shared instance.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.account_info.data.remote.AccountInfoFormApi;

public final class AccountInfoModule_ProvideAccountInfoFormApiFactory implements Factory<AccountInfoFormApi> {
  @Override
  public AccountInfoFormApi get() {
    return provideAccountInfoFormApi();
  }

  private static final class InstanceHolder {
    static final AccountInfoModule_ProvideAccountInfoFormApiFactory INSTANCE = new AccountInfoModule_ProvideAccountInfoFormApiFactory();
  }

  public static AccountInfoModule_ProvideAccountInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The same null check applies whether this is reached through get() or called directly.
   */
  public static AccountInfoFormApi provideAccountInfoFormApi() {
    return Preconditions.checkNotNullFromProvides(AccountInfoModule.INSTANCE.provideAccountInfoFormApi());
  }
}
