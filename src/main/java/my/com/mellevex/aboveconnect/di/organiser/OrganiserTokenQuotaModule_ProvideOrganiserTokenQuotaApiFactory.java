/*
 * Provides OrganiserTokenQuotaApi values for injection by calling the OrganiserTokenQuotaModule
 * singleton afresh on each get(). The factory holds no fields, so create() can return one shared
 * instance.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.remote.OrganiserTokenQuotaApi;

public final class OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaApiFactory implements Factory<OrganiserTokenQuotaApi> {
  @Override
  public OrganiserTokenQuotaApi get() {
    return provideOrganiserTokenQuotaApi();
  }

  private static final class InstanceHolder {
    static final OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaApiFactory INSTANCE = new OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaApiFactory();
  }

  public static OrganiserTokenQuotaModule_ProvideOrganiserTokenQuotaApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Wraps the module's result in a not-null check, so a null return surfaces as
   * NullPointerException at this call.
   */
  public static OrganiserTokenQuotaApi provideOrganiserTokenQuotaApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserTokenQuotaModule.INSTANCE.provideOrganiserTokenQuotaApi());
  }
}
