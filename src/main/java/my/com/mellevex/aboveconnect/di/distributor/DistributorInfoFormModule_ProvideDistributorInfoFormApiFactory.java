/*
 * Provides a DistributorInfoFormApi. get() forwards to the static method, which asks the module
 * and throws if it returns null. The factory has no fields, so it is shared through one lazily
 * created instance.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.remote.DistributorInfoFormApi;

public final class DistributorInfoFormModule_ProvideDistributorInfoFormApiFactory implements Factory<DistributorInfoFormApi> {
  @Override
  public DistributorInfoFormApi get() {
    return provideDistributorInfoFormApi();
  }

  private static final class InstanceHolder {
    static final DistributorInfoFormModule_ProvideDistributorInfoFormApiFactory INSTANCE = new DistributorInfoFormModule_ProvideDistributorInfoFormApiFactory();
  }

  /**
   * Always returns the same holder instance, and takes no arguments because the module call needs
   * no inputs.
   */
  public static DistributorInfoFormModule_ProvideDistributorInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorInfoFormApi provideDistributorInfoFormApi() {
    return Preconditions.checkNotNullFromProvides(DistributorInfoFormModule.INSTANCE.provideDistributorInfoFormApi());
  }
}
