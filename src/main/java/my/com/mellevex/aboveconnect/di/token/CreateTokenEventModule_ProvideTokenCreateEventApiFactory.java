/*
 * Wraps CreateTokenEventModule's CreateTokenEventApi provide method as a dependency-free Dagger
 * factory shared through a single instance.
 */
package my.com.mellevex.aboveconnect.di.token;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.token.create_event.data.remote.CreateTokenEventApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTokenEventModule_ProvideTokenCreateEventApiFactory implements Factory<CreateTokenEventApi> {
  @Override
  public CreateTokenEventApi get() {
    return provideTokenCreateEventApi();
  }

  public static CreateTokenEventModule_ProvideTokenCreateEventApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateTokenEventApi provideTokenCreateEventApi() {
    // Calls the module anew each time and throws instead of returning null if the module yields no
    // api.
    return Preconditions.checkNotNullFromProvides(CreateTokenEventModule.INSTANCE.provideTokenCreateEventApi());
  }

  private static final class InstanceHolder {
    /**
     * Loaded on the first create() call, which makes this instance lazily built and shared
     * afterwards.
     */
    static final CreateTokenEventModule_ProvideTokenCreateEventApiFactory INSTANCE = new CreateTokenEventModule_ProvideTokenCreateEventApiFactory();
  }
}
