/*
 * Builds OrganiserApproveMerchantViewModel objects for Dagger from three providers: the user use
 * case, the retrieve merchant use case and the approve merchant use case. The constructor and
 * create only store the providers, so nothing is resolved until get runs. Each get call pulls one
 * value from every provider and passes them to newInstance. newInstance calls the view model
 * constructor in the order user, retrieve, approve.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case.OrganiserApproveMerchantUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case.OrganiserRetrieveMerchantUseCase;

public final class OrganiserApproveMerchantViewModel_Factory implements Factory<OrganiserApproveMerchantViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveMerchantUseCase> organiserRetrieveMerchantUseCaseProvider;

  private final Provider<OrganiserApproveMerchantUseCase> organiserApproveMerchantUseCaseProvider;

  public OrganiserApproveMerchantViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveMerchantUseCase> organiserRetrieveMerchantUseCaseProvider,
      Provider<OrganiserApproveMerchantUseCase> organiserApproveMerchantUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveMerchantUseCaseProvider = organiserRetrieveMerchantUseCaseProvider;
    this.organiserApproveMerchantUseCaseProvider = organiserApproveMerchantUseCaseProvider;
  }

  @Override
  public OrganiserApproveMerchantViewModel get() {
    // Java evaluates these arguments left to right, so the user use case is resolved first. An
    // exception from any provider propagates, and no view model is built.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveMerchantUseCaseProvider.get(), organiserApproveMerchantUseCaseProvider.get());
  }

  public static OrganiserApproveMerchantViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveMerchantUseCase> organiserRetrieveMerchantUseCaseProvider,
      Provider<OrganiserApproveMerchantUseCase> organiserApproveMerchantUseCaseProvider) {
    return new OrganiserApproveMerchantViewModel_Factory(userUseCaseProvider, organiserRetrieveMerchantUseCaseProvider, organiserApproveMerchantUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor. The three parameters have distinct
   * types, so a swapped pair fails to compile instead of passing the wrong use case.
   */
  public static OrganiserApproveMerchantViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveMerchantUseCase organiserRetrieveMerchantUseCase,
      OrganiserApproveMerchantUseCase organiserApproveMerchantUseCase) {
    return new OrganiserApproveMerchantViewModel(userUseCase, organiserRetrieveMerchantUseCase, organiserApproveMerchantUseCase);
  }
}
