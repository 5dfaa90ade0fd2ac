/*
 * Supplies an EventBuyTokenApi from the module, with null refused. The factory has no fields and
 * is reused through a single holder instance.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.guide.data.remote.EventBuyTokenApi;

public final class EventBuyTokenModule_ProvideEventBuyTokenApiFactory implements Factory<EventBuyTokenApi> {
  @Override
  public EventBuyTokenApi get() {
    // Each call goes back to the module; this factory caches nothing.
    return provideEventBuyTokenApi();
  }

  private static final class InstanceHolder {
    static final EventBuyTokenModule_ProvideEventBuyTokenApiFactory INSTANCE = new EventBuyTokenModule_ProvideEventBuyTokenApiFactory();
  }

  public static EventBuyTokenModule_ProvideEventBuyTokenApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBuyTokenApi provideEventBuyTokenApi() {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EventBuyTokenModule.INSTANCE.provideEventBuyTokenApi());
  }
}
