/*
 * Adapts OrganiserViewTicketModule's table-setting repository binding to Dagger's Factory.
 * create(apiProvider) builds it. Each get() then obtains an OrganiserTableSettingApi from the
 * provider and passes it to the static provideOrganiserTableSettingRepository, which calls the
 * module's INSTANCE and checks the result for null.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.remote.OrganiserTableSettingApi;
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository;

public final class OrganiserViewTicketModule_ProvideOrganiserTableSettingRepositoryFactory implements Factory<OrganiserTableSettingRepository> {
  private final Provider<OrganiserTableSettingApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserViewTicketModule_ProvideOrganiserTableSettingRepositoryFactory(Provider<OrganiserTableSettingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTableSettingRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTableSettingRepository(apiProvider.get());
  }

  public static OrganiserViewTicketModule_ProvideOrganiserTableSettingRepositoryFactory create(Provider<OrganiserTableSettingApi> apiProvider) {
    return new OrganiserViewTicketModule_ProvideOrganiserTableSettingRepositoryFactory(apiProvider);
  }

  /**
   * Takes the API directly, so a caller with an API in hand needs no provider.
   */
  public static OrganiserTableSettingRepository provideOrganiserTableSettingRepository(OrganiserTableSettingApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserViewTicketModule.INSTANCE.provideOrganiserTableSettingRepository(api));
  }
}
