/*
 * Builds OrganiserRetrieveTokenQuotaUseCase objects for Dagger. Each get() call pulls an
 * OrganiserTokenQuotaRepository from the stored provider and passes it to the use case constructor
 * through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.repository.OrganiserTokenQuotaRepository;

public final class OrganiserRetrieveTokenQuotaUseCase_Factory implements Factory<OrganiserRetrieveTokenQuotaUseCase> {
  private final Provider<OrganiserTokenQuotaRepository> repositoryProvider;

  public OrganiserRetrieveTokenQuotaUseCase_Factory(
      Provider<OrganiserTokenQuotaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTokenQuotaUseCase get() {
    // The provider is asked again on every call, so a new use case is returned each time. Whether
    // the repository is shared depends on how its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTokenQuotaUseCase_Factory create(
      Provider<OrganiserTokenQuotaRepository> repositoryProvider) {
    return new OrganiserRetrieveTokenQuotaUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTokenQuotaUseCase newInstance(
      OrganiserTokenQuotaRepository repository) {
    return new OrganiserRetrieveTokenQuotaUseCase(repository);
  }
}
