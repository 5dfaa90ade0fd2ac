/*
 * Supplies InboxViewModel objects for Dagger. The constructor and create only store a provider for
 * the user use case and one for the inbox-message use case, and neither is resolved until get() is
 * called. get() then pulls one value from each and passes them to newInstance, which invokes the
 * InboxViewModel constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.use_case.RetrieveInboxMessagesUseCase;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrieveInboxMessagesUseCase> retrieveInboxMessagesUseCaseProvider;

  public InboxViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveInboxMessagesUseCase> retrieveInboxMessagesUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrieveInboxMessagesUseCaseProvider = retrieveInboxMessagesUseCaseProvider;
  }

  @Override
  public InboxViewModel get() {
    // The order matches the constructor's parameter order: user use case first, then the message
    // use case. Each call yields a separate view model.
    return newInstance(userUseCaseProvider.get(), retrieveInboxMessagesUseCaseProvider.get());
  }

  public static InboxViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrieveInboxMessagesUseCase> retrieveInboxMessagesUseCaseProvider) {
    return new InboxViewModel_Factory(userUseCaseProvider, retrieveInboxMessagesUseCaseProvider);
  }

  public static InboxViewModel newInstance(UserUseCase userUseCase,
      RetrieveInboxMessagesUseCase retrieveInboxMessagesUseCase) {
    // Lets callers build the view model from ready dependencies without going through any
    // provider.
    return new InboxViewModel(userUseCase, retrieveInboxMessagesUseCase);
  }
}
