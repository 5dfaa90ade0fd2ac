/*
 * Builds EventTicketInfoViewModel instances for Dagger. The four providers are held unresolved.
 * Each get() call asks every provider for its dependency and passes the results, in a fixed order,
 * to newInstance, which calls the view model constructor. create only wraps the providers, so no
 * dependency is fetched until get() runs.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case.EventRetrieveTicketInfoUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case.EventTransferTicketUseCase;

public final class EventTicketInfoViewModel_Factory implements Factory<EventTicketInfoViewModel> {
  /**
   * Providers are read only inside get(), so a provider that fails to produce its dependency
   * surfaces when a view model is built, not when this factory is created.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<EventTransferTicketUseCase> transferTicketUseCaseProvider;

  private final Provider<EventRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider;

  public EventTicketInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<EventTransferTicketUseCase> transferTicketUseCaseProvider,
      Provider<EventRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.transferTicketUseCaseProvider = transferTicketUseCaseProvider;
    this.retrieveTicketInfoUseCaseProvider = retrieveTicketInfoUseCaseProvider;
  }

  @Override
  public EventTicketInfoViewModel get() {
    // Nothing is cached here, so every call yields a new view model and asks each provider again.
    // Whether the use cases are shared between view models depends on how those providers are
    // scoped.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), transferTicketUseCaseProvider.get(), retrieveTicketInfoUseCaseProvider.get());
  }

  public static EventTicketInfoViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<EventTransferTicketUseCase> transferTicketUseCaseProvider,
      Provider<EventRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider) {
    return new EventTicketInfoViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, transferTicketUseCaseProvider, retrieveTicketInfoUseCaseProvider);
  }

  /**
   * Static, so it can be called with already resolved dependencies and no factory instance.
   * Argument order must match the view model constructor, and get() relies on that order.
   */
  public static EventTicketInfoViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      EventTransferTicketUseCase transferTicketUseCase,
      EventRetrieveTicketInfoUseCase retrieveTicketInfoUseCase) {
    return new EventTicketInfoViewModel(userUseCase, validateStandardInput, transferTicketUseCase, retrieveTicketInfoUseCase);
  }
}
