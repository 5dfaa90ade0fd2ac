/*
 * Builds RetrieveTokenEventInfoFormUseCase from a single OrganiserTokenEventInfoFormRepository
 * provider. The constructor stores the provider, and get() asks it for a repository on each call
 * and hands that repository to newInstance. create is the static way to build the factory.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.repository.OrganiserTokenEventInfoFormRepository;

public final class RetrieveTokenEventInfoFormUseCase_Factory implements Factory<RetrieveTokenEventInfoFormUseCase> {
  private final Provider<OrganiserTokenEventInfoFormRepository> repositoryProvider;

  public RetrieveTokenEventInfoFormUseCase_Factory(
      Provider<OrganiserTokenEventInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveTokenEventInfoFormUseCase get() {
    // The repository is fetched on every call, so use cases share one repository only if its
    // binding returns the same instance.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveTokenEventInfoFormUseCase_Factory create(
      Provider<OrganiserTokenEventInfoFormRepository> repositoryProvider) {
    return new RetrieveTokenEventInfoFormUseCase_Factory(repositoryProvider);
  }

  public static RetrieveTokenEventInfoFormUseCase newInstance(
      OrganiserTokenEventInfoFormRepository repository) {
    return new RetrieveTokenEventInfoFormUseCase(repository);
  }
}
