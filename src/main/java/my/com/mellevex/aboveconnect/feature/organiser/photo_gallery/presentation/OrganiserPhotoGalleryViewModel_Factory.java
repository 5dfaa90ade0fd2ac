/*
 * Supplies OrganiserPhotoGalleryViewModel objects through Dagger from five providers: the user use
 * case, plus the retrieve, upload, remove and mark photo use cases. The constructor and create()
 * only store the providers. get() resolves all five in parameter order and passes them to
 * newInstance, which forwards them to the view model constructor in that same order.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserMarkPhotoUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserRemovePhotoUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserRetrievePhotoEventUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case.OrganiserUploadPhotoUseCase;

public final class OrganiserPhotoGalleryViewModel_Factory implements Factory<OrganiserPhotoGalleryViewModel> {
  /**
   * The five provider fields map one-to-one onto the view model constructor parameters. Adding a
   * dependency needs a new field, new constructor, create() and newInstance parameters, and a
   * matching call in get().
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrievePhotoEventUseCase> organiserRetrievePhotoEventUseCaseProvider;

  private final Provider<OrganiserUploadPhotoUseCase> organiserUploadPhotoUseCaseProvider;

  private final Provider<OrganiserRemovePhotoUseCase> organiserRemovePhotoUseCaseProvider;

  private final Provider<OrganiserMarkPhotoUseCase> organiserMarkPhotoUseCaseProvider;

  public OrganiserPhotoGalleryViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrievePhotoEventUseCase> organiserRetrievePhotoEventUseCaseProvider,
      Provider<OrganiserUploadPhotoUseCase> organiserUploadPhotoUseCaseProvider,
      Provider<OrganiserRemovePhotoUseCase> organiserRemovePhotoUseCaseProvider,
      Provider<OrganiserMarkPhotoUseCase> organiserMarkPhotoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrievePhotoEventUseCaseProvider = organiserRetrievePhotoEventUseCaseProvider;
    this.organiserUploadPhotoUseCaseProvider = organiserUploadPhotoUseCaseProvider;
    this.organiserRemovePhotoUseCaseProvider = organiserRemovePhotoUseCaseProvider;
    this.organiserMarkPhotoUseCaseProvider = organiserMarkPhotoUseCaseProvider;
  }

  @Override
  public OrganiserPhotoGalleryViewModel get() {
    // Providers are resolved left to right, so the user use case is obtained first. Each call
    // yields a new view model, and each use case inside it is new or shared depending on its
    // provider's binding.
    return newInstance(userUseCaseProvider.get(), organiserRetrievePhotoEventUseCaseProvider.get(), organiserUploadPhotoUseCaseProvider.get(), organiserRemovePhotoUseCaseProvider.get(), organiserMarkPhotoUseCaseProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so no dependency is created until get()
   * runs.
   */
  public static OrganiserPhotoGalleryViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrievePhotoEventUseCase> organiserRetrievePhotoEventUseCaseProvider,
      Provider<OrganiserUploadPhotoUseCase> organiserUploadPhotoUseCaseProvider,
      Provider<OrganiserRemovePhotoUseCase> organiserRemovePhotoUseCaseProvider,
      Provider<OrganiserMarkPhotoUseCase> organiserMarkPhotoUseCaseProvider) {
    return new OrganiserPhotoGalleryViewModel_Factory(userUseCaseProvider, organiserRetrievePhotoEventUseCaseProvider, organiserUploadPhotoUseCaseProvider, organiserRemovePhotoUseCaseProvider, organiserMarkPhotoUseCaseProvider);
  }

  /**
   * Lets code that already holds all five dependencies build the view model directly, without
   * providers.
   */
  public static OrganiserPhotoGalleryViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrievePhotoEventUseCase organiserRetrievePhotoEventUseCase,
      OrganiserUploadPhotoUseCase organiserUploadPhotoUseCase,
      OrganiserRemovePhotoUseCase organiserRemovePhotoUseCase,
      OrganiserMarkPhotoUseCase organiserMarkPhotoUseCase) {
    return new OrganiserPhotoGalleryViewModel(userUseCase, organiserRetrievePhotoEventUseCase, organiserUploadPhotoUseCase, organiserRemovePhotoUseCase, organiserMarkPhotoUseCase);
  }
}
