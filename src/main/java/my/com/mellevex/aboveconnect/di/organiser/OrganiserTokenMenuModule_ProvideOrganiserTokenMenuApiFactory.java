/*
 * Supplies OrganiserTokenMenuApi objects by delegating every request to the
 * OrganiserTokenMenuModule singleton. get() and the static provider method take the same path, so
 * code holding either one gets identical behaviour.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.remote.OrganiserTokenMenuApi;

public final class OrganiserTokenMenuModule_ProvideOrganiserTokenMenuApiFactory implements Factory<OrganiserTokenMenuApi> {
  @Override
  public OrganiserTokenMenuApi get() {
    return provideOrganiserTokenMenuApi();
  }

  private static final class InstanceHolder {
    static final OrganiserTokenMenuModule_ProvideOrganiserTokenMenuApiFactory INSTANCE = new OrganiserTokenMenuModule_ProvideOrganiserTokenMenuApiFactory();
  }

  public static OrganiserTokenMenuModule_ProvideOrganiserTokenMenuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTokenMenuApi provideOrganiserTokenMenuApi() {
    // A null from the module fails here with NullPointerException instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(OrganiserTokenMenuModule.INSTANCE.provideOrganiserTokenMenuApi());
  }
}
