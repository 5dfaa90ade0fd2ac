/*
 * Builds UpdateOrganiserInfoUseCase objects for Dagger from a Provider of the same
 * OrganiserInfoFormRepository type that the retrieve use case uses. get resolves the Provider and
 * passes the repository to newInstance, which calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.repository.OrganiserInfoFormRepository;

public final class UpdateOrganiserInfoUseCase_Factory implements Factory<UpdateOrganiserInfoUseCase> {
  private final Provider<OrganiserInfoFormRepository> repositoryProvider;

  public UpdateOrganiserInfoUseCase_Factory(Provider<OrganiserInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateOrganiserInfoUseCase get() {
    // Every call returns a new use case, built around whatever repository the Provider hands back.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateOrganiserInfoUseCase_Factory create(
      Provider<OrganiserInfoFormRepository> repositoryProvider) {
    return new UpdateOrganiserInfoUseCase_Factory(repositoryProvider);
  }

  public static UpdateOrganiserInfoUseCase newInstance(OrganiserInfoFormRepository repository) {
    return new UpdateOrganiserInfoUseCase(repository);
  }
}
