/*
 * Exposes the distributor approval API from OrganiserApproveDistributorModule.INSTANCE as a Dagger
 * Factory. Having no dependencies, it is shared through a lazily built singleton, and get()
 * delegates to the static provide method.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.remote.OrganiserApproveDistributorApi;

public final class OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorApiFactory implements Factory<OrganiserApproveDistributorApi> {
  @Override
  public OrganiserApproveDistributorApi get() {
    return provideOrganiserApproveDistributorApi();
  }

  /**
   * The JVM initializes this holder once, at the first create() call, so all callers see one
   * factory.
   */
  private static final class InstanceHolder {
    static final OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorApiFactory INSTANCE = new OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorApiFactory();
  }

  public static OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserApproveDistributorApi provideOrganiserApproveDistributorApi() {
    // Each call goes to the module, and a null return throws a NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(OrganiserApproveDistributorModule.INSTANCE.provideOrganiserApproveDistributorApi());
  }
}
