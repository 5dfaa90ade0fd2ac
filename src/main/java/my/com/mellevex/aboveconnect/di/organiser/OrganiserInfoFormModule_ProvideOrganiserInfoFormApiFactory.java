/*
 * Exposes the organiser info form API from OrganiserInfoFormModule.INSTANCE as a Dagger Factory.
 * get() and the static provide method both run the module call followed by the null check.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.remote.OrganiserInfoFormApi;

public final class OrganiserInfoFormModule_ProvideOrganiserInfoFormApiFactory implements Factory<OrganiserInfoFormApi> {
  @Override
  public OrganiserInfoFormApi get() {
    return provideOrganiserInfoFormApi();
  }

  /**
   * The holder is initialized once, at first use by create(), giving every caller the same
   * factory.
   */
  private static final class InstanceHolder {
    static final OrganiserInfoFormModule_ProvideOrganiserInfoFormApiFactory INSTANCE = new OrganiserInfoFormModule_ProvideOrganiserInfoFormApiFactory();
  }

  public static OrganiserInfoFormModule_ProvideOrganiserInfoFormApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserInfoFormApi provideOrganiserInfoFormApi() {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OrganiserInfoFormModule.INSTANCE.provideOrganiserInfoFormApi());
  }
}
