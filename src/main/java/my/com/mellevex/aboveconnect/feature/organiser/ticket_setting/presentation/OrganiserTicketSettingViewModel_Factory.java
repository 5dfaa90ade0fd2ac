/*
 * Constructs OrganiserTicketSettingViewModel for Dagger from five dependencies: a UserUseCase, a
 * ValidateStandardInput, and the new, update and delete ticket-type use cases. The constructor or
 * create stores one provider per dependency. get resolves all five and passes them to newInstance,
 * which calls the view model constructor in the same order. No state is shared between calls, and
 * the only ordering need is that the providers are stored before get runs.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case.OrganiserDeleteTicketTypeUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case.OrganiserNewTicketTypeUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case.OrganiserUpdateTicketTypeUseCase;

public final class OrganiserTicketSettingViewModel_Factory implements Factory<OrganiserTicketSettingViewModel> {
  /**
   * Providers are held instead of instances so that each get can obtain its objects from the graph
   * at that moment.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<OrganiserNewTicketTypeUseCase> newTicketTypeUseCaseProvider;

  private final Provider<OrganiserUpdateTicketTypeUseCase> updateTicketTypeUseCaseProvider;

  private final Provider<OrganiserDeleteTicketTypeUseCase> deleteTicketTypeUseCaseProvider;

  public OrganiserTicketSettingViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserNewTicketTypeUseCase> newTicketTypeUseCaseProvider,
      Provider<OrganiserUpdateTicketTypeUseCase> updateTicketTypeUseCaseProvider,
      Provider<OrganiserDeleteTicketTypeUseCase> deleteTicketTypeUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.newTicketTypeUseCaseProvider = newTicketTypeUseCaseProvider;
    this.updateTicketTypeUseCaseProvider = updateTicketTypeUseCaseProvider;
    this.deleteTicketTypeUseCaseProvider = deleteTicketTypeUseCaseProvider;
  }

  @Override
  public OrganiserTicketSettingViewModel get() {
    // Arguments are evaluated left to right, so the user use case provider is asked first and the
    // delete use case provider last; each call yields a new view model.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), newTicketTypeUseCaseProvider.get(), updateTicketTypeUseCaseProvider.get(), deleteTicketTypeUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static OrganiserTicketSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserNewTicketTypeUseCase> newTicketTypeUseCaseProvider,
      Provider<OrganiserUpdateTicketTypeUseCase> updateTicketTypeUseCaseProvider,
      Provider<OrganiserDeleteTicketTypeUseCase> deleteTicketTypeUseCaseProvider) {
    return new OrganiserTicketSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, newTicketTypeUseCaseProvider, updateTicketTypeUseCaseProvider, deleteTicketTypeUseCaseProvider);
  }

  /**
   * Every parameter has a distinct type, so a mismatch with the view model constructor fails at
   * compile time, not at run time.
   */
  public static OrganiserTicketSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserNewTicketTypeUseCase newTicketTypeUseCase,
      OrganiserUpdateTicketTypeUseCase updateTicketTypeUseCase,
      OrganiserDeleteTicketTypeUseCase deleteTicketTypeUseCase) {
    return new OrganiserTicketSettingViewModel(userUseCase, validateStandardInput, newTicketTypeUseCase, updateTicketTypeUseCase, deleteTicketTypeUseCase);
  }
}
