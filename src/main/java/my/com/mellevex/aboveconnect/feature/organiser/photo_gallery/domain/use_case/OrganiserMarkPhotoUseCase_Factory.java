/*
 * Supplies OrganiserMarkPhotoUseCase objects through Dagger. The factory keeps a provider of
 * OrganiserPhotoRepository, and each get() asks that provider for a repository and hands it to
 * newInstance, which runs the constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository;

public final class OrganiserMarkPhotoUseCase_Factory implements Factory<OrganiserMarkPhotoUseCase> {
  private final Provider<OrganiserPhotoRepository> repositoryProvider;

  public OrganiserMarkPhotoUseCase_Factory(Provider<OrganiserPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserMarkPhotoUseCase get() {
    // Each call builds a new use case. Whether the repository is shared between use cases depends
    // on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserMarkPhotoUseCase_Factory create(
      Provider<OrganiserPhotoRepository> repositoryProvider) {
    return new OrganiserMarkPhotoUseCase_Factory(repositoryProvider);
  }

  public static OrganiserMarkPhotoUseCase newInstance(OrganiserPhotoRepository repository) {
    return new OrganiserMarkPhotoUseCase(repository);
  }
}
