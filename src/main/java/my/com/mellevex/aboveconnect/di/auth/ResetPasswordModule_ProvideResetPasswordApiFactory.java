/*
 * Supplies ResetPasswordApi to the graph. get() calls the static provideResetPasswordApi, which
 * asks the ResetPasswordModule singleton for the API and rejects null.
 */
package my.com.mellevex.aboveconnect.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.remote.ResetPasswordApi;

public final class ResetPasswordModule_ProvideResetPasswordApiFactory implements Factory<ResetPasswordApi> {
  @Override
  public ResetPasswordApi get() {
    return provideResetPasswordApi();
  }

  /**
   * INSTANCE is built once, when create() first touches this holder; the JVM's class
   * initialization handles concurrent first calls.
   */
  private static final class InstanceHolder {
    static final ResetPasswordModule_ProvideResetPasswordApiFactory INSTANCE = new ResetPasswordModule_ProvideResetPasswordApiFactory();
  }

  public static ResetPasswordModule_ProvideResetPasswordApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordApi provideResetPasswordApi() {
    return Preconditions.checkNotNullFromProvides(ResetPasswordModule.INSTANCE.provideResetPasswordApi());
  }
}
