/*
 * Supplies the event history API from ViewEventHistoryModule.INSTANCE as a Dagger Factory. Every
 * get() asks the module again, because this class caches nothing.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.history.data.remote.ViewEventHistoryApi;

public final class ViewEventHistoryModule_ProvideViewEventHistoryApiFactory implements Factory<ViewEventHistoryApi> {
  @Override
  public ViewEventHistoryApi get() {
    return provideViewEventHistoryApi();
  }

  /**
   * The holder is initialized lazily, so the single shared factory is built on the first create()
   * call and returned from then on.
   */
  private static final class InstanceHolder {
    static final ViewEventHistoryModule_ProvideViewEventHistoryApiFactory INSTANCE = new ViewEventHistoryModule_ProvideViewEventHistoryApiFactory();
  }

  public static ViewEventHistoryModule_ProvideViewEventHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewEventHistoryApi provideViewEventHistoryApi() {
    return Preconditions.checkNotNullFromProvides(ViewEventHistoryModule.INSTANCE.provideViewEventHistoryApi());
  }
}
