/*
 * Supplies ProfileApi objects to injection by asking the ProfileModule singleton on every request
 * and turning a null answer into an exception.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.profile.data.remote.ProfileApi;

public final class ProfileModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  @Override
  public ProfileApi get() {
    return provideProfileApi();
  }

  /**
   * Built lazily: the JVM initialises this holder, and so INSTANCE, on the first create() call.
   */
  private static final class InstanceHolder {
    static final ProfileModule_ProvideProfileApiFactory INSTANCE = new ProfileModule_ProvideProfileApiFactory();
  }

  public static ProfileModule_ProvideProfileApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileApi provideProfileApi() {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileApi());
  }
}
