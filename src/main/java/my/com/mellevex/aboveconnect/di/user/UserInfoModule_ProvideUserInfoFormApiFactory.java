/*
 * Supplies UserInfoModule's form API to injection: create() hands out one shared factory, and
 * every get() asks the module anew, failing if the module returns null.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.user_info.data.remote.UserInfoFormApi;

public final class UserInfoModule_ProvideUserInfoFormApiFactory implements Factory<UserInfoFormApi> {
  @Override
  public UserInfoFormApi get() {
    return provideUserInfoFormApi();
  }

  /**
   * The holder class is loaded on the first create() call, so the single factory is built lazily
   * and only once, without locking.
   */
  private static final class InstanceHolder {
    static final UserInfoModule_ProvideUserInfoFormApiFactory INSTANCE = new UserInfoModule_ProvideUserInfoFormApiFactory();
  }

  public static UserInfoModule_ProvideUserInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoFormApi provideUserInfoFormApi() {
    return Preconditions.checkNotNullFromProvides(UserInfoModule.INSTANCE.provideUserInfoFormApi());
  }
}
