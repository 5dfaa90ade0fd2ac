/*
 * Builds UpdateTokenEventInfoUseCase from the same repository type as the retrieve use case. The
 * constructor stores the provider, and get() fetches a repository on each call and passes it to
 * newInstance. create is the static way to build the factory.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.repository.OrganiserTokenEventInfoFormRepository;

public final class UpdateTokenEventInfoUseCase_Factory implements Factory<UpdateTokenEventInfoUseCase> {
  private final Provider<OrganiserTokenEventInfoFormRepository> repositoryProvider;

  public UpdateTokenEventInfoUseCase_Factory(
      Provider<OrganiserTokenEventInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTokenEventInfoUseCase get() {
    // The repository is fetched on every call, so sharing depends on how the repository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTokenEventInfoUseCase_Factory create(
      Provider<OrganiserTokenEventInfoFormRepository> repositoryProvider) {
    return new UpdateTokenEventInfoUseCase_Factory(repositoryProvider);
  }

  public static UpdateTokenEventInfoUseCase newInstance(
      OrganiserTokenEventInfoFormRepository repository) {
    return new UpdateTokenEventInfoUseCase(repository);
  }
}
