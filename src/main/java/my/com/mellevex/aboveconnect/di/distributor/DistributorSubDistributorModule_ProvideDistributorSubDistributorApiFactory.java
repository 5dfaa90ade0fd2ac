/*
 * Supplies DistributorSubDistributorApi values to Dagger by calling the module on every request.
 * The factory stores neither a result nor any field, so one instance is shared.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.remote.DistributorSubDistributorApi;

public final class DistributorSubDistributorModule_ProvideDistributorSubDistributorApiFactory implements Factory<DistributorSubDistributorApi> {
  @Override
  public DistributorSubDistributorApi get() {
    return provideDistributorSubDistributorApi();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to the holder class, which happens inside create().
     */
    static final DistributorSubDistributorModule_ProvideDistributorSubDistributorApiFactory INSTANCE = new DistributorSubDistributorModule_ProvideDistributorSubDistributorApiFactory();
  }

  public static DistributorSubDistributorModule_ProvideDistributorSubDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorSubDistributorApi provideDistributorSubDistributorApi() {
    // Public and static so the value can be had without a factory instance; a null from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorSubDistributorModule.INSTANCE.provideDistributorSubDistributorApi());
  }
}
