/*
 * Supplies a DistributorTicketMenuApi, the same type the menu repository factory reads from its
 * provider. The module creates the value, and a null result is refused.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.remote.DistributorTicketMenuApi;

public final class DistributorTicketMenuModule_ProvideMenuApiFactory implements Factory<DistributorTicketMenuApi> {
  @Override
  public DistributorTicketMenuApi get() {
    // Each get() call asks the module again; nothing is stored between calls.
    return provideMenuApi();
  }

  private static final class InstanceHolder {
    static final DistributorTicketMenuModule_ProvideMenuApiFactory INSTANCE = new DistributorTicketMenuModule_ProvideMenuApiFactory();
  }

  public static DistributorTicketMenuModule_ProvideMenuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorTicketMenuApi provideMenuApi() {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorTicketMenuModule.INSTANCE.provideMenuApi());
  }
}
