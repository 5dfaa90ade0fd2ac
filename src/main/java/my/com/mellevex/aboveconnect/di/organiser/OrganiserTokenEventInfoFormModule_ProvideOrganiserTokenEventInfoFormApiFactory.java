/*
 * Hands out OrganiserTokenEventInfoFormApi instances by asking the
 * OrganiserTokenEventInfoFormModule singleton for one on every request and checking that it is not
 * null. The factory keeps no fields, so one shared instance serves all callers.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.remote.OrganiserTokenEventInfoFormApi;

public final class OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormApiFactory implements Factory<OrganiserTokenEventInfoFormApi> {
  @Override
  public OrganiserTokenEventInfoFormApi get() {
    return provideOrganiserTokenEventInfoFormApi();
  }

  /**
   * The JVM builds INSTANCE only when this holder class is first touched, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    static final OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormApiFactory INSTANCE = new OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormApiFactory();
  }

  public static OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTokenEventInfoFormApi provideOrganiserTokenEventInfoFormApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserTokenEventInfoFormModule.INSTANCE.provideOrganiserTokenEventInfoFormApi());
  }
}
