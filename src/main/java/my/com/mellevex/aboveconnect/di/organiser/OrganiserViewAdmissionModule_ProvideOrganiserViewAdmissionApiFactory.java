/*
 * Provides OrganiserViewAdmissionApi instances to the graph. Each get() reaches the
 * OrganiserViewAdmissionModule singleton through the static provider method, and a null result is
 * turned into an exception.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.remote.OrganiserViewAdmissionApi;

public final class OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionApiFactory implements Factory<OrganiserViewAdmissionApi> {
  @Override
  public OrganiserViewAdmissionApi get() {
    return provideOrganiserViewAdmissionApi();
  }

  private static final class InstanceHolder {
    static final OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionApiFactory INSTANCE = new OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionApiFactory();
  }

  public static OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException when the module returns null, so consumers never receive a null
   * OrganiserViewAdmissionApi from here.
   */
  public static OrganiserViewAdmissionApi provideOrganiserViewAdmissionApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserViewAdmissionModule.INSTANCE.provideOrganiserViewAdmissionApi());
  }
}
