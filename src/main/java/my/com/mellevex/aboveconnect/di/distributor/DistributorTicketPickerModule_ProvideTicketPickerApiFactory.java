/*
 * Provides a DistributorTicketPickerApi by calling the module's shared INSTANCE and rejecting a
 * null result. The factory has no fields, so it is shared itself.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.remote.DistributorTicketPickerApi;

public final class DistributorTicketPickerModule_ProvideTicketPickerApiFactory implements Factory<DistributorTicketPickerApi> {
  @Override
  public DistributorTicketPickerApi get() {
    return provideTicketPickerApi();
  }

  private static final class InstanceHolder {
    /**
     * Created once, the first time create() touches InstanceHolder.
     */
    static final DistributorTicketPickerModule_ProvideTicketPickerApiFactory INSTANCE = new DistributorTicketPickerModule_ProvideTicketPickerApiFactory();
  }

  public static DistributorTicketPickerModule_ProvideTicketPickerApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorTicketPickerApi provideTicketPickerApi() {
    // A NullPointerException thrown here means the module returned null.
    return Preconditions.checkNotNullFromProvides(DistributorTicketPickerModule.INSTANCE.provideTicketPickerApi());
  }
}
