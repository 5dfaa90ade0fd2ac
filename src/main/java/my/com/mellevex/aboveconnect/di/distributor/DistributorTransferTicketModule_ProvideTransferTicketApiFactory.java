/*
 * Supplies a DistributorTransferTicketApi from the module's INSTANCE and rejects null. The factory
 * is stateless, so a single lazily created object is reused.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.remote.DistributorTransferTicketApi;

public final class DistributorTransferTicketModule_ProvideTransferTicketApiFactory implements Factory<DistributorTransferTicketApi> {
  @Override
  public DistributorTransferTicketApi get() {
    // Delegates to the static method, so every get() call reaches the module again.
    return provideTransferTicketApi();
  }

  /**
   * The JVM initializes this class only on its first use, which happens in create().
   */
  private static final class InstanceHolder {
    static final DistributorTransferTicketModule_ProvideTransferTicketApiFactory INSTANCE = new DistributorTransferTicketModule_ProvideTransferTicketApiFactory();
  }

  public static DistributorTransferTicketModule_ProvideTransferTicketApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorTransferTicketApi provideTransferTicketApi() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DistributorTransferTicketModule.INSTANCE.provideTransferTicketApi());
  }
}
