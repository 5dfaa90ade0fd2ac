/*
 * Exposes the organiser history API from OrganiserHistoryModule.INSTANCE through Dagger's Factory
 * interface, with no dependencies and no caching of its own.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.history.data.remote.OrganiserHistoryApi;

public final class OrganiserHistoryModule_ProvideOrganiserHistoryApiFactory implements Factory<OrganiserHistoryApi> {
  @Override
  public OrganiserHistoryApi get() {
    return provideOrganiserHistoryApi();
  }

  /**
   * Built once, at the first create() call, because the JVM initializes this nested class only on
   * first use.
   */
  private static final class InstanceHolder {
    static final OrganiserHistoryModule_ProvideOrganiserHistoryApiFactory INSTANCE = new OrganiserHistoryModule_ProvideOrganiserHistoryApiFactory();
  }

  public static OrganiserHistoryModule_ProvideOrganiserHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserHistoryApi provideOrganiserHistoryApi() {
    // A null from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserHistoryModule.INSTANCE.provideOrganiserHistoryApi());
  }
}
