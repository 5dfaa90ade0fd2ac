/*
 * Supplies LoginApi with no dependencies through one shared factory that has no fields; get()
 * calls the static provideLoginApi.
 */
package my.com.mellevex.aboveconnect.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.auth.login.data.remote.LoginApi;

public final class LoginModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  @Override
  public LoginApi get() {
    return provideLoginApi();
  }

  private static final class InstanceHolder {
    static final LoginModule_ProvideLoginApiFactory INSTANCE = new LoginModule_ProvideLoginApiFactory();
  }

  /**
   * Always returns the same holder instance, which class initialization creates on the first call.
   */
  public static LoginModule_ProvideLoginApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginApi provideLoginApi() {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginApi());
  }
}
