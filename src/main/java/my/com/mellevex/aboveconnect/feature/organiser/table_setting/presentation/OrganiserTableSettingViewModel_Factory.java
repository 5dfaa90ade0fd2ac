/*
 * Builds OrganiserTableSettingViewModel objects for Dagger from four providers. Each call to get()
 * reads every provider once, in the view model's constructor order, and passes the values to
 * newInstance, which calls the constructor. create() wraps a set of providers in a new factory.
 * newInstance also lets code that already holds the four use cases build the view model without
 * any providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case.OrganiserRetrieveTableSettingListUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case.OrganiserTagTicketListUseCase;

public final class OrganiserTableSettingViewModel_Factory implements Factory<OrganiserTableSettingViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  /**
   * Holds the OrganiserRetrieveTableSettingListUseCase provider despite its field name. It is
   * passed third, matching the constructor's third parameter.
   */
  private final Provider<OrganiserRetrieveTableSettingListUseCase> retrieveTicketListUseCaseProvider;

  private final Provider<OrganiserTagTicketListUseCase> tagTicketListUseCaseProvider;

  public OrganiserTableSettingViewModel_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTableSettingListUseCase> retrieveTicketListUseCaseProvider,
      Provider<OrganiserTagTicketListUseCase> tagTicketListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrieveTicketListUseCaseProvider = retrieveTicketListUseCaseProvider;
    this.tagTicketListUseCaseProvider = tagTicketListUseCaseProvider;
  }

  @Override
  public OrganiserTableSettingViewModel get() {
    // Every get() asks each provider again. Whether the use cases are shared between view models
    // or built fresh therefore depends on the binding behind each provider. The argument order
    // must match the constructor exactly.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrieveTicketListUseCaseProvider.get(), tagTicketListUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a cached one, because each factory keeps its
   * own set of providers.
   */
  public static OrganiserTableSettingViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<OrganiserRetrieveTableSettingListUseCase> retrieveTicketListUseCaseProvider,
      Provider<OrganiserTagTicketListUseCase> tagTicketListUseCaseProvider) {
    return new OrganiserTableSettingViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrieveTicketListUseCaseProvider, tagTicketListUseCaseProvider);
  }

  /**
   * Static path that takes ready instances instead of providers and does no checks of its own. It
   * is the only place that calls the view model constructor.
   */
  public static OrganiserTableSettingViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      OrganiserRetrieveTableSettingListUseCase retrieveTicketListUseCase,
      OrganiserTagTicketListUseCase tagTicketListUseCase) {
    return new OrganiserTableSettingViewModel(userUseCase, validateStandardInput, retrieveTicketListUseCase, tagTicketListUseCase);
  }
}
