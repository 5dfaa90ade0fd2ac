/*
 * Provides a DistributorViewTicketApi through one module call that is checked for null. The
 * factory keeps no state, so a single shared instance covers all requests.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.remote.DistributorViewTicketApi;

public final class DistributorViewTicketModule_ProvideViewTicketApiFactory implements Factory<DistributorViewTicketApi> {
  @Override
  public DistributorViewTicketApi get() {
    // Nothing is kept between calls; each get() runs the module method anew.
    return provideViewTicketApi();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, on the first create() call, and then reused.
     */
    static final DistributorViewTicketModule_ProvideViewTicketApiFactory INSTANCE = new DistributorViewTicketModule_ProvideViewTicketApiFactory();
  }

  public static DistributorViewTicketModule_ProvideViewTicketApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorViewTicketApi provideViewTicketApi() {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DistributorViewTicketModule.INSTANCE.provideViewTicketApi());
  }
}
