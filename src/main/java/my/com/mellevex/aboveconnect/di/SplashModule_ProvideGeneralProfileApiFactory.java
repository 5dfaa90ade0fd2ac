/*
 * Supplies GeneralProfileApi with no dependencies, so one stateless factory instance serves every
 * request; get() just forwards to SplashModule's provider method.
 */
package my.com.mellevex.aboveconnect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.splash.data.remote.GeneralProfileApi;

public final class SplashModule_ProvideGeneralProfileApiFactory implements Factory<GeneralProfileApi> {
  @Override
  public GeneralProfileApi get() {
    return provideGeneralProfileApi();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final SplashModule_ProvideGeneralProfileApiFactory INSTANCE = new SplashModule_ProvideGeneralProfileApiFactory();
  }

  public static SplashModule_ProvideGeneralProfileApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralProfileApi provideGeneralProfileApi() {
    return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideGeneralProfileApi());
  }
}
