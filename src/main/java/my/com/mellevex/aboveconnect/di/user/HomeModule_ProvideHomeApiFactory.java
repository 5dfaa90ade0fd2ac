/*
 * Supplies HomeApi objects by delegating every request to the HomeModule singleton and rejecting
 * null. The factory has no fields and is shared.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.home.data.remote.HomeApi;

public final class HomeModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  @Override
  public HomeApi get() {
    return provideHomeApi();
  }

  private static final class InstanceHolder {
    static final HomeModule_ProvideHomeApiFactory INSTANCE = new HomeModule_ProvideHomeApiFactory();
  }

  public static HomeModule_ProvideHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from HomeModule surfaces here as NullPointerException.
   */
  public static HomeApi provideHomeApi() {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeApi());
  }
}
