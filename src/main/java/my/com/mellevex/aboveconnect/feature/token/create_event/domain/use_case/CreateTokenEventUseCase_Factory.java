/*
 * Builds CreateTokenEventUseCase instances for Dagger from one repository Provider. create() only
 * stores the provider. get() resolves a repository on each call and passes it to newInstance,
 * which calls the use case constructor. newInstance also lets callers build the use case from a
 * repository they already hold.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.token.create_event.domain.repository.CreateTokenEventRepository;

public final class CreateTokenEventUseCase_Factory implements Factory<CreateTokenEventUseCase> {
  private final Provider<CreateTokenEventRepository> repositoryProvider;

  public CreateTokenEventUseCase_Factory(
      Provider<CreateTokenEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTokenEventUseCase get() {
    // The repository is resolved only when a use case is requested, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static CreateTokenEventUseCase_Factory create(
      Provider<CreateTokenEventRepository> repositoryProvider) {
    return new CreateTokenEventUseCase_Factory(repositoryProvider);
  }

  public static CreateTokenEventUseCase newInstance(CreateTokenEventRepository repository) {
    return new CreateTokenEventUseCase(repository);
  }
}
