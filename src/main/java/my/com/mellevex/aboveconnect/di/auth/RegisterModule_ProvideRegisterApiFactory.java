/*
 * Supplies RegisterApi from RegisterModule. The factory holds no state, so create() hands out one
 * lazily built instance instead of a new object per request.
 */
package my.com.mellevex.aboveconnect.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.auth.register.data.remote.RegisterApi;

public final class RegisterModule_ProvideRegisterApiFactory implements Factory<RegisterApi> {
  @Override
  public RegisterApi get() {
    return provideRegisterApi();
  }

  private static final class InstanceHolder {
    static final RegisterModule_ProvideRegisterApiFactory INSTANCE = new RegisterModule_ProvideRegisterApiFactory();
  }

  public static RegisterModule_ProvideRegisterApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from RegisterModule.provideRegisterApi throws NullPointerException here.
   */
  public static RegisterApi provideRegisterApi() {
    return Preconditions.checkNotNullFromProvides(RegisterModule.INSTANCE.provideRegisterApi());
  }
}
