/*
 * Creates RetrieveSelectEventListsUseCase instances for dependency injection from a single
 * SelectEventRepository provider. The constructor or create only stores the provider, and it is
 * queried only when get runs. get passes the repository to newInstance, which callers can also use
 * to build the use case directly from a repository they already hold.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.select_event.domain.repository.SelectEventRepository;

public final class RetrieveSelectEventListsUseCase_Factory implements Factory<RetrieveSelectEventListsUseCase> {
  private final Provider<SelectEventRepository> repositoryProvider;

  public RetrieveSelectEventListsUseCase_Factory(
      Provider<SelectEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveSelectEventListsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveSelectEventListsUseCase_Factory create(
      Provider<SelectEventRepository> repositoryProvider) {
    return new RetrieveSelectEventListsUseCase_Factory(repositoryProvider);
  }

  public static RetrieveSelectEventListsUseCase newInstance(SelectEventRepository repository) {
    return new RetrieveSelectEventListsUseCase(repository);
  }
}
