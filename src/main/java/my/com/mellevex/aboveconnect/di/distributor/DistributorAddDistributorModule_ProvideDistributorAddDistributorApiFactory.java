/*
 * Supplies a DistributorAddDistributorApi to Dagger. Both get() and the static method end in one
 * module call, and that call's result is checked for null. The factory holds no fields, so a
 * single shared instance serves every caller.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.remote.DistributorAddDistributorApi;

public final class DistributorAddDistributorModule_ProvideDistributorAddDistributorApiFactory implements Factory<DistributorAddDistributorApi> {
  @Override
  public DistributorAddDistributorApi get() {
    return provideDistributorAddDistributorApi();
  }

  /**
   * The JVM loads this holder only when create() first reads INSTANCE, so the factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final DistributorAddDistributorModule_ProvideDistributorAddDistributorApiFactory INSTANCE = new DistributorAddDistributorModule_ProvideDistributorAddDistributorApiFactory();
  }

  public static DistributorAddDistributorModule_ProvideDistributorAddDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorAddDistributorApi provideDistributorAddDistributorApi() {
    return Preconditions.checkNotNullFromProvides(DistributorAddDistributorModule.INSTANCE.provideDistributorAddDistributorApi());
  }
}
