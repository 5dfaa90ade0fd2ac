/*
 * Supplies OrganiserViewOrderApi values by forwarding each request to the OrganiserViewOrderModule
 * singleton and checking for null. A single shared factory instance serves all callers.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.remote.OrganiserViewOrderApi;

public final class OrganiserViewOrderModule_ProvideOrganiserViewOrderApiFactory implements Factory<OrganiserViewOrderApi> {
  @Override
  public OrganiserViewOrderApi get() {
    return provideOrganiserViewOrderApi();
  }

  private static final class InstanceHolder {
    static final OrganiserViewOrderModule_ProvideOrganiserViewOrderApiFactory INSTANCE = new OrganiserViewOrderModule_ProvideOrganiserViewOrderApiFactory();
  }

  public static OrganiserViewOrderModule_ProvideOrganiserViewOrderApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserViewOrderApi provideOrganiserViewOrderApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserViewOrderModule.INSTANCE.provideOrganiserViewOrderApi());
  }
}
