/*
 * Builds SearchTicketEventViewModel instances for Dagger. The factory keeps three providers: the
 * user use case, the input validator and the search use case. create() stores them without
 * resolving anything. Each get() call resolves all three and passes them to newInstance, which
 * calls the ViewModel constructor. newInstance can also be called directly with ready-made
 * dependencies, with no providers involved.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.use_case.SearchTicketEventUseCase;

public final class SearchTicketEventViewModel_Factory implements Factory<SearchTicketEventViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<SearchTicketEventUseCase> searchTicketEventUseCaseProvider;

  public SearchTicketEventViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<SearchTicketEventUseCase> searchTicketEventUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.searchTicketEventUseCaseProvider = searchTicketEventUseCaseProvider;
  }

  @Override
  public SearchTicketEventViewModel get() {
    // The providers are resolved left to right: user, validator, then search use case. The
    // arguments must stay in the constructor's parameter order, because two swapped types would
    // fail to compile and any reordering needs the constructor changed too.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), searchTicketEventUseCaseProvider.get());
  }

  public static SearchTicketEventViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<SearchTicketEventUseCase> searchTicketEventUseCaseProvider) {
    return new SearchTicketEventViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, searchTicketEventUseCaseProvider);
  }

  public static SearchTicketEventViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      SearchTicketEventUseCase searchTicketEventUseCase) {
    return new SearchTicketEventViewModel(userUseCase, validateStandardInput, searchTicketEventUseCase);
  }
}
