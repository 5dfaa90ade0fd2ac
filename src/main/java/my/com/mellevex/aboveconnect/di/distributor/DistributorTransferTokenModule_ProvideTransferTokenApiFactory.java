/*
 * Gives Dagger a DistributorTransferTokenApi by asking the module on each request and refusing a
 * null result. The factory has no fields, so one shared instance is enough.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.remote.DistributorTransferTokenApi;

public final class DistributorTransferTokenModule_ProvideTransferTokenApiFactory implements Factory<DistributorTransferTokenApi> {
  @Override
  public DistributorTransferTokenApi get() {
    return provideTransferTokenApi();
  }

  /**
   * Holder class whose initializer runs once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final DistributorTransferTokenModule_ProvideTransferTokenApiFactory INSTANCE = new DistributorTransferTokenModule_ProvideTransferTokenApiFactory();
  }

  public static DistributorTransferTokenModule_ProvideTransferTokenApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorTransferTokenApi provideTransferTokenApi() {
    // Any null from the module stops here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(DistributorTransferTokenModule.INSTANCE.provideTransferTokenApi());
  }
}
