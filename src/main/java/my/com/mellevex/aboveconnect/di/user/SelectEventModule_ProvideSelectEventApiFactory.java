/*
 * Supplies SelectEventApi objects by delegating to the SelectEventModule singleton on each request
 * and checking the result for null. One shared instance of this stateless factory serves every
 * caller.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.select_event.data.remote.SelectEventApi;

public final class SelectEventModule_ProvideSelectEventApiFactory implements Factory<SelectEventApi> {
  @Override
  public SelectEventApi get() {
    return provideSelectEventApi();
  }

  private static final class InstanceHolder {
    static final SelectEventModule_ProvideSelectEventApiFactory INSTANCE = new SelectEventModule_ProvideSelectEventApiFactory();
  }

  public static SelectEventModule_ProvideSelectEventApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable without a factory object; the null check applies here too.
   */
  public static SelectEventApi provideSelectEventApi() {
    return Preconditions.checkNotNullFromProvides(SelectEventModule.INSTANCE.provideSelectEventApi());
  }
}
