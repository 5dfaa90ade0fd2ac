/*
 * Supplies OrganiserTransferTokenApi objects by calling the OrganiserTransferTokenModule singleton
 * on every request and checking the result for null. The factory has no state of its own.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.remote.OrganiserTransferTokenApi;

public final class OrganiserTransferTokenModule_ProvideOrganiserTransferTokenApiFactory implements Factory<OrganiserTransferTokenApi> {
  @Override
  public OrganiserTransferTokenApi get() {
    return provideOrganiserTransferTokenApi();
  }

  /**
   * The holder class lets INSTANCE be built on first use of create() rather than when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    static final OrganiserTransferTokenModule_ProvideOrganiserTransferTokenApiFactory INSTANCE = new OrganiserTransferTokenModule_ProvideOrganiserTransferTokenApiFactory();
  }

  public static OrganiserTransferTokenModule_ProvideOrganiserTransferTokenApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTransferTokenApi provideOrganiserTransferTokenApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserTransferTokenModule.INSTANCE.provideOrganiserTransferTokenApi());
  }
}
