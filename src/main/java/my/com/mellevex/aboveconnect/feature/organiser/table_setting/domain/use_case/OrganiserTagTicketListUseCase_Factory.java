/*
 * Builds OrganiserTagTicketListUseCase objects for Dagger, holding a provider of the table-setting
 * repository until an instance is needed. get() resolves the repository and hands it to
 * newInstance, which calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository;

public final class OrganiserTagTicketListUseCase_Factory implements Factory<OrganiserTagTicketListUseCase> {
  private final Provider<OrganiserTableSettingRepository> repositoryProvider;

  public OrganiserTagTicketListUseCase_Factory(
      Provider<OrganiserTableSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserTagTicketListUseCase get() {
    // Each call asks the provider again and constructs a fresh use case, since nothing is cached
    // here.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserTagTicketListUseCase_Factory create(
      Provider<OrganiserTableSettingRepository> repositoryProvider) {
    return new OrganiserTagTicketListUseCase_Factory(repositoryProvider);
  }

  public static OrganiserTagTicketListUseCase newInstance(OrganiserTableSettingRepository repository) {
    return new OrganiserTagTicketListUseCase(repository);
  }
}
