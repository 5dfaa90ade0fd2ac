/*
 * Supplies the approve-distributor API to Dagger with no dependencies: get() and the static
 * provide method both call the module's API method and reject a null result. One factory instance
 * serves every create() call.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.remote.DistributorApproveDistributorApi;

public final class DistributorApproveDistributorModule_ProvideDistributorApproveDistributorApiFactory implements Factory<DistributorApproveDistributorApi> {
  @Override
  public DistributorApproveDistributorApi get() {
    // The factory keeps no result, so each get() runs the module method again and builds a new
    // OkHttpClient and Retrofit.
    return provideDistributorApproveDistributorApi();
  }

  /**
   * Single shared instance, created lazily and thread-safely on the first create() call; the
   * factory holds no state.
   */
  private static final class InstanceHolder {
    static final DistributorApproveDistributorModule_ProvideDistributorApproveDistributorApiFactory INSTANCE = new DistributorApproveDistributorModule_ProvideDistributorApproveDistributorApiFactory();
  }

  public static DistributorApproveDistributorModule_ProvideDistributorApproveDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so code can obtain the API without a factory instance.
   */
  public static DistributorApproveDistributorApi provideDistributorApproveDistributorApi() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorApproveDistributorModule.INSTANCE.provideDistributorApproveDistributorApi());
  }
}
