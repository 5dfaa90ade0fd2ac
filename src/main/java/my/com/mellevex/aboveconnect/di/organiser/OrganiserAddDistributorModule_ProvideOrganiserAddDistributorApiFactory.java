/*
 * Exposes the add-distributor API from OrganiserAddDistributorModule.INSTANCE as a Dagger Factory.
 * It needs no inputs, so one shared factory serves all callers, and each get() calls the module
 * again.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.remote.OrganiserAddDistributorApi;

public final class OrganiserAddDistributorModule_ProvideOrganiserAddDistributorApiFactory implements Factory<OrganiserAddDistributorApi> {
  @Override
  public OrganiserAddDistributorApi get() {
    return provideOrganiserAddDistributorApi();
  }

  /**
   * Built on the first create() call through class initialization, which the JVM runs once.
   */
  private static final class InstanceHolder {
    static final OrganiserAddDistributorModule_ProvideOrganiserAddDistributorApiFactory INSTANCE = new OrganiserAddDistributorModule_ProvideOrganiserAddDistributorApiFactory();
  }

  public static OrganiserAddDistributorModule_ProvideOrganiserAddDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserAddDistributorApi provideOrganiserAddDistributorApi() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OrganiserAddDistributorModule.INSTANCE.provideOrganiserAddDistributorApi());
  }
}
