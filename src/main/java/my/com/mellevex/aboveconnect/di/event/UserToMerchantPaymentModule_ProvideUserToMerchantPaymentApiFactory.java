/*
 * Supplies the user-to-merchant payment API object held by UserToMerchantPaymentModule.INSTANCE
 * through Dagger's Factory interface. Both get() and the static provide method go straight to the
 * module, and a null result is rejected there.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.payment.data.remote.UserToMerchantPaymentApi;

public final class UserToMerchantPaymentModule_ProvideUserToMerchantPaymentApiFactory implements Factory<UserToMerchantPaymentApi> {
  @Override
  public UserToMerchantPaymentApi get() {
    return provideUserToMerchantPaymentApi();
  }

  /**
   * Class initialization runs only once, on the first create() call, so every caller of create()
   * gets this same factory instance.
   */
  private static final class InstanceHolder {
    static final UserToMerchantPaymentModule_ProvideUserToMerchantPaymentApiFactory INSTANCE = new UserToMerchantPaymentModule_ProvideUserToMerchantPaymentApiFactory();
  }

  public static UserToMerchantPaymentModule_ProvideUserToMerchantPaymentApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserToMerchantPaymentApi provideUserToMerchantPaymentApi() {
    return Preconditions.checkNotNullFromProvides(UserToMerchantPaymentModule.INSTANCE.provideUserToMerchantPaymentApi());
  }
}
