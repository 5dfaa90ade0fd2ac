/*
 * Supplies HistoryApi objects by forwarding each request to the HistoryModule singleton and
 * checking that the value is not null, using one stateless shared factory.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.history.data.remote.HistoryApi;

public final class HistoryModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  @Override
  public HistoryApi get() {
    return provideHistoryApi();
  }

  private static final class InstanceHolder {
    static final HistoryModule_ProvideHistoryApiFactory INSTANCE = new HistoryModule_ProvideHistoryApiFactory();
  }

  /**
   * Returns the one instance the holder builds on first use; later calls get that same object.
   */
  public static HistoryModule_ProvideHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryApi provideHistoryApi() {
    return Preconditions.checkNotNullFromProvides(HistoryModule.INSTANCE.provideHistoryApi());
  }
}
