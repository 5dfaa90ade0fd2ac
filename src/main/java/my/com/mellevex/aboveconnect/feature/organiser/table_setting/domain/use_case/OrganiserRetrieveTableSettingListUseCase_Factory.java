/*
 * Creates OrganiserRetrieveTableSettingListUseCase objects for Dagger by keeping a provider of the
 * table-setting repository and resolving it only when get() is called. get() passes the resolved
 * repository to newInstance, which calls the constructor. create() is the static way to build the
 * factory.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository;

public final class OrganiserRetrieveTableSettingListUseCase_Factory implements Factory<OrganiserRetrieveTableSettingListUseCase> {
  private final Provider<OrganiserTableSettingRepository> repositoryProvider;

  public OrganiserRetrieveTableSettingListUseCase_Factory(
      Provider<OrganiserTableSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTableSettingListUseCase get() {
    // The repository is resolved again on every call and each call returns a new use case, because
    // this factory holds no cached instance.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTableSettingListUseCase_Factory create(
      Provider<OrganiserTableSettingRepository> repositoryProvider) {
    return new OrganiserRetrieveTableSettingListUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTableSettingListUseCase newInstance(
      OrganiserTableSettingRepository repository) {
    return new OrganiserRetrieveTableSettingListUseCase(repository);
  }
}
