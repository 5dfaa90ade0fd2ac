/*
 * Exposes the distributor API from OrganiserDistributorModule.INSTANCE as a Dagger Factory. The
 * factory keeps no state, so one shared instance from create() serves all callers.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.remote.OrganiserDistributorApi;

public final class OrganiserDistributorModule_ProvideOrganiserDistributorApiFactory implements Factory<OrganiserDistributorApi> {
  @Override
  public OrganiserDistributorApi get() {
    return provideOrganiserDistributorApi();
  }

  /**
   * Class initialization runs once, on the first create() call, which builds this single instance.
   */
  private static final class InstanceHolder {
    static final OrganiserDistributorModule_ProvideOrganiserDistributorApiFactory INSTANCE = new OrganiserDistributorModule_ProvideOrganiserDistributorApiFactory();
  }

  public static OrganiserDistributorModule_ProvideOrganiserDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserDistributorApi provideOrganiserDistributorApi() {
    // Each call asks the module again. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserDistributorModule.INSTANCE.provideOrganiserDistributorApi());
  }
}
