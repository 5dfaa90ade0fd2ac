/*
 * Supplies a ViewTokenEventApi by calling the ViewTokenEventModule singleton and rejecting a null
 * result. create() hands out one shared factory instance, which a nested class holds and builds
 * lazily.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.remote.ViewTokenEventApi;

public final class ViewTokenEventModule_ProvideViewTokenEventApiFactory implements Factory<ViewTokenEventApi> {
  @Override
  public ViewTokenEventApi get() {
    return provideViewTokenEventApi();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the factory is
   * built once and only when first needed.
   */
  private static final class InstanceHolder {
    static final ViewTokenEventModule_ProvideViewTokenEventApiFactory INSTANCE =
        new ViewTokenEventModule_ProvideViewTokenEventApiFactory();
  }

  public static ViewTokenEventModule_ProvideViewTokenEventApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewTokenEventApi provideViewTokenEventApi() {
    return Preconditions.checkNotNullFromProvides(ViewTokenEventModule.INSTANCE.provideViewTokenEventApi());
  }
}
