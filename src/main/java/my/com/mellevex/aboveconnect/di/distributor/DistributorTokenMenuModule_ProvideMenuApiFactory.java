/*
 * Supplies a DistributorTokenMenuApi, the type the token menu repository factory reads from its
 * provider. The module creates the value, and null is refused.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.remote.DistributorTokenMenuApi;

public final class DistributorTokenMenuModule_ProvideMenuApiFactory implements Factory<DistributorTokenMenuApi> {
  @Override
  public DistributorTokenMenuApi get() {
    return provideMenuApi();
  }

  private static final class InstanceHolder {
    static final DistributorTokenMenuModule_ProvideMenuApiFactory INSTANCE = new DistributorTokenMenuModule_ProvideMenuApiFactory();
  }

  /**
   * Hands out the one lazily built instance, so repeated calls return the same object.
   */
  public static DistributorTokenMenuModule_ProvideMenuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorTokenMenuApi provideMenuApi() {
    return Preconditions.checkNotNullFromProvides(DistributorTokenMenuModule.INSTANCE.provideMenuApi());
  }
}
