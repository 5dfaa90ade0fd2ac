/*
 * Provides a ListDistributorApi by calling the module and rejecting a null result. The factory has
 * no state, so one lazily built instance serves all callers.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.referral.data.remote.ListDistributorApi;

public final class ListDistributorModule_ProvideListDistributorApiFactory implements Factory<ListDistributorApi> {
  @Override
  public ListDistributorApi get() {
    // Delegates to the static method, so nothing is cached between calls.
    return provideListDistributorApi();
  }

  private static final class InstanceHolder {
    /**
     * Created only when create() first touches the holder, and then reused.
     */
    static final ListDistributorModule_ProvideListDistributorApiFactory INSTANCE = new ListDistributorModule_ProvideListDistributorApiFactory();
  }

  public static ListDistributorModule_ProvideListDistributorApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListDistributorApi provideListDistributorApi() {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ListDistributorModule.INSTANCE.provideListDistributorApi());
  }
}
