/*
 * Builds OrganiserViewAdmissionsUseCase instances from a provider of the admission repository.
 * create wraps the provider in a factory, and each get() fetches a repository and passes it
 * through newInstance to the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.repository.OrganiserViewAdmissionRepository;

public final class OrganiserViewAdmissionsUseCase_Factory implements Factory<OrganiserViewAdmissionsUseCase> {
  private final Provider<OrganiserViewAdmissionRepository> repositoryProvider;

  public OrganiserViewAdmissionsUseCase_Factory(
      Provider<OrganiserViewAdmissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserViewAdmissionsUseCase get() {
    // A repository is requested on every call, so any sharing between use cases comes from the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserViewAdmissionsUseCase_Factory create(
      Provider<OrganiserViewAdmissionRepository> repositoryProvider) {
    return new OrganiserViewAdmissionsUseCase_Factory(repositoryProvider);
  }

  public static OrganiserViewAdmissionsUseCase newInstance(
      OrganiserViewAdmissionRepository repository) {
    return new OrganiserViewAdmissionsUseCase(repository);
  }
}
