/*
 * Builds DistributorTicketInfoViewModel instances for dependency injection by taking one
 * dependency from each of four providers and passing them to the view model's constructor. The
 * providers are stored when the factory is built and only read when get is called. Each get call
 * therefore asks every provider again and returns a new view model.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case.DistributorRetrieveTicketInfoUseCase;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case.DistributorSellTicketInfoUseCase;

public final class DistributorTicketInfoViewModel_Factory implements Factory<DistributorTicketInfoViewModel> {
  /**
   * The four providers are held in the same order as the view model's constructor parameters, and
   * get and newInstance depend on that order.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ValidateStandardInput> validateStandardInputProvider;

  private final Provider<DistributorRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider;

  private final Provider<DistributorSellTicketInfoUseCase> sellTicketInfoUseCaseProvider;

  public DistributorTicketInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider,
      Provider<DistributorSellTicketInfoUseCase> sellTicketInfoUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.validateStandardInputProvider = validateStandardInputProvider;
    this.retrieveTicketInfoUseCaseProvider = retrieveTicketInfoUseCaseProvider;
    this.sellTicketInfoUseCaseProvider = sellTicketInfoUseCaseProvider;
  }

  @Override
  public DistributorTicketInfoViewModel get() {
    // Providers are resolved in argument order: user use case, input validator, retrieve use case,
    // then sell use case. If any provider throws, the view model is never constructed.
    return newInstance(userUseCaseProvider.get(), validateStandardInputProvider.get(), retrieveTicketInfoUseCaseProvider.get(), sellTicketInfoUseCaseProvider.get());
  }

  /**
   * Static creation point that does the same as the constructor and is the one the injection
   * wiring calls to make this factory.
   */
  public static DistributorTicketInfoViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ValidateStandardInput> validateStandardInputProvider,
      Provider<DistributorRetrieveTicketInfoUseCase> retrieveTicketInfoUseCaseProvider,
      Provider<DistributorSellTicketInfoUseCase> sellTicketInfoUseCaseProvider) {
    return new DistributorTicketInfoViewModel_Factory(userUseCaseProvider, validateStandardInputProvider, retrieveTicketInfoUseCaseProvider, sellTicketInfoUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through providers. get uses this path.
   */
  public static DistributorTicketInfoViewModel newInstance(UserUseCase userUseCase,
      ValidateStandardInput validateStandardInput,
      DistributorRetrieveTicketInfoUseCase retrieveTicketInfoUseCase,
      DistributorSellTicketInfoUseCase sellTicketInfoUseCase) {
    return new DistributorTicketInfoViewModel(userUseCase, validateStandardInput, retrieveTicketInfoUseCase, sellTicketInfoUseCase);
  }
}
