/*
 * Builds RetrieveInboxMessagesUseCase objects for Dagger. The constructor and create only keep the
 * InboxRepository provider. get() resolves the repository and hands it to newInstance, which calls
 * the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.inbox.domain.repository.InboxRepository;

public final class RetrieveInboxMessagesUseCase_Factory implements Factory<RetrieveInboxMessagesUseCase> {
  private final Provider<InboxRepository> repositoryProvider;

  public RetrieveInboxMessagesUseCase_Factory(Provider<InboxRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveInboxMessagesUseCase get() {
    // Each call makes a new use case. Whether the repository is shared between calls depends on
    // the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveInboxMessagesUseCase_Factory create(
      Provider<InboxRepository> repositoryProvider) {
    return new RetrieveInboxMessagesUseCase_Factory(repositoryProvider);
  }

  public static RetrieveInboxMessagesUseCase newInstance(InboxRepository repository) {
    return new RetrieveInboxMessagesUseCase(repository);
  }
}
