/*
 * Obtains a DistributorTicketInfoApi from the module on each request and refuses null. The value
 * is exposed both through the Factory interface and through a static method.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.remote.DistributorTicketInfoApi;

public final class DistributorTicketInfoModule_ProvideDistributorTicketInfoApiFactory implements Factory<DistributorTicketInfoApi> {
  @Override
  public DistributorTicketInfoApi get() {
    return provideDistributorTicketInfoApi();
  }

  /**
   * The JVM runs this class's initializer once, at the moment create() first needs INSTANCE.
   */
  private static final class InstanceHolder {
    static final DistributorTicketInfoModule_ProvideDistributorTicketInfoApiFactory INSTANCE = new DistributorTicketInfoModule_ProvideDistributorTicketInfoApiFactory();
  }

  public static DistributorTicketInfoModule_ProvideDistributorTicketInfoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorTicketInfoApi provideDistributorTicketInfoApi() {
    // Throws instead of returning null if the module hands back nothing.
    return Preconditions.checkNotNullFromProvides(DistributorTicketInfoModule.INSTANCE.provideDistributorTicketInfoApi());
  }
}
