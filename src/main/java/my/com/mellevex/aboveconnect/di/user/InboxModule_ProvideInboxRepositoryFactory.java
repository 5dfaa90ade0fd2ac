package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.inbox.data.remote.InboxApi;
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.repository.InboxRepository;

public final class InboxModule_ProvideInboxRepositoryFactory implements Factory<InboxRepository> {
  private final Provider<InboxApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public InboxModule_ProvideInboxRepositoryFactory(Provider<InboxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InboxRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideInboxRepository(apiProvider.get());
  }

  public static InboxModule_ProvideInboxRepositoryFactory create(Provider<InboxApi> apiProvider) {
    return new InboxModule_ProvideInboxRepositoryFactory(apiProvider);
  }

  public static InboxRepository provideInboxRepository(InboxApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxRepository(api));
  }
}
