/*
 * Builds RetrieveOrganiserInfoFormUseCase objects for Dagger, taking an
 * OrganiserInfoFormRepository from a Provider on each request. create wraps the Provider, and get
 * resolves it and hands the repository to newInstance, which calls the constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.repository.OrganiserInfoFormRepository;

public final class RetrieveOrganiserInfoFormUseCase_Factory implements Factory<RetrieveOrganiserInfoFormUseCase> {
  private final Provider<OrganiserInfoFormRepository> repositoryProvider;

  public RetrieveOrganiserInfoFormUseCase_Factory(
      Provider<OrganiserInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveOrganiserInfoFormUseCase get() {
    // Every call builds a new use case. Whether the repository is shared depends on how the
    // Provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveOrganiserInfoFormUseCase_Factory create(
      Provider<OrganiserInfoFormRepository> repositoryProvider) {
    return new RetrieveOrganiserInfoFormUseCase_Factory(repositoryProvider);
  }

  public static RetrieveOrganiserInfoFormUseCase newInstance(
      OrganiserInfoFormRepository repository) {
    return new RetrieveOrganiserInfoFormUseCase(repository);
  }
}
