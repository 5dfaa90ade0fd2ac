/*
 * Builds RetrieveProfileUseCase objects for Dagger from a stored ProfileRepository provider. get()
 * resolves the repository on each call and passes it to newInstance, which is also callable
 * directly with a repository.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository;

public final class RetrieveProfileUseCase_Factory implements Factory<RetrieveProfileUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public RetrieveProfileUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveProfileUseCase get() {
    // Each call returns a new use case. It uses whichever repository instance the provider's scope
    // hands out.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveProfileUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new RetrieveProfileUseCase_Factory(repositoryProvider);
  }

  public static RetrieveProfileUseCase newInstance(ProfileRepository repository) {
    return new RetrieveProfileUseCase(repository);
  }
}
