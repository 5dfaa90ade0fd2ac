/*
 * Gives Dagger a DistributorHistoryApi taken from the module's shared INSTANCE, and turns a null
 * result into an error.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.history.data.remote.DistributorHistoryApi;

public final class DistributorHistoryModule_ProvideDistributorHistoryApiFactory implements Factory<DistributorHistoryApi> {
  @Override
  public DistributorHistoryApi get() {
    // Nothing is cached here, so each get() call runs the module method again.
    return provideDistributorHistoryApi();
  }

  private static final class InstanceHolder {
    static final DistributorHistoryModule_ProvideDistributorHistoryApiFactory INSTANCE = new DistributorHistoryModule_ProvideDistributorHistoryApiFactory();
  }

  public static DistributorHistoryModule_ProvideDistributorHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorHistoryApi provideDistributorHistoryApi() {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(DistributorHistoryModule.INSTANCE.provideDistributorHistoryApi());
  }
}
