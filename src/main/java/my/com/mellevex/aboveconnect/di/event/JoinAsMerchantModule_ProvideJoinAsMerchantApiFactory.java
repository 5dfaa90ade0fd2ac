/*
 * Supplies a JoinAsMerchantApi from the module's shared INSTANCE and refuses null. With no fields,
 * the factory itself is one reused object.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.remote.JoinAsMerchantApi;

public final class JoinAsMerchantModule_ProvideJoinAsMerchantApiFactory implements Factory<JoinAsMerchantApi> {
  @Override
  public JoinAsMerchantApi get() {
    // Every get() call reaches the module again; nothing is stored here.
    return provideJoinAsMerchantApi();
  }

  private static final class InstanceHolder {
    static final JoinAsMerchantModule_ProvideJoinAsMerchantApiFactory INSTANCE = new JoinAsMerchantModule_ProvideJoinAsMerchantApiFactory();
  }

  public static JoinAsMerchantModule_ProvideJoinAsMerchantApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JoinAsMerchantApi provideJoinAsMerchantApi() {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(JoinAsMerchantModule.INSTANCE.provideJoinAsMerchantApi());
  }
}
