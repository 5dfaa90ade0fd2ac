/*
 * Provides a CreateTokenEventRepository to Dagger by fetching a CreateTokenEventApi from the
 * injected provider and giving it to CreateTokenEventModule. get() neither stores the api nor the
 * repository, so each call goes through the provider and the module method again.
 */
package my.com.mellevex.aboveconnect.di.token;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.token.create_event.data.remote.CreateTokenEventApi;
import my.com.mellevex.aboveconnect.feature.token.create_event.domain.repository.CreateTokenEventRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTokenEventModule_ProvideCreateTokenEventRepositoryFactory implements Factory<CreateTokenEventRepository> {
  // Resolved lazily on each get(), so this factory follows the provider's scoping instead of
  // fixing one api instance at construction.
  private final Provider<CreateTokenEventApi> apiProvider;

  public CreateTokenEventModule_ProvideCreateTokenEventRepositoryFactory(
      Provider<CreateTokenEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateTokenEventRepository get() {
    return provideCreateTokenEventRepository(apiProvider.get());
  }

  public static CreateTokenEventModule_ProvideCreateTokenEventRepositoryFactory create(
      Provider<CreateTokenEventApi> apiProvider) {
    return new CreateTokenEventModule_ProvideCreateTokenEventRepositoryFactory(apiProvider);
  }

  public static CreateTokenEventRepository provideCreateTokenEventRepository(
      CreateTokenEventApi api) {
    // checkNotNullFromProvides fails fast when the module hands back null.
    return Preconditions.checkNotNullFromProvides(CreateTokenEventModule.INSTANCE.provideCreateTokenEventRepository(api));
  }
}
