/*
 * Gives Dagger a JoinAsDistributorApi created by the module, rejecting null. The factory is
 * stateless, so one lazily made instance is shared.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.remote.JoinAsDistributorApi;

public final class JoinAsDistributorModule_ProvideJoinAsDistributorApiFactory implements Factory<JoinAsDistributorApi> {
  @Override
  public JoinAsDistributorApi get() {
    // Forwards to the static method, so the module runs on every get() call.
    return provideJoinAsDistributorApi();
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final JoinAsDistributorModule_ProvideJoinAsDistributorApiFactory INSTANCE = new JoinAsDistributorModule_ProvideJoinAsDistributorApiFactory();
  }

  public static JoinAsDistributorModule_ProvideJoinAsDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JoinAsDistributorApi provideJoinAsDistributorApi() {
    // Throws instead of returning null when the module gives nothing.
    return Preconditions.checkNotNullFromProvides(JoinAsDistributorModule.INSTANCE.provideJoinAsDistributorApi());
  }
}
