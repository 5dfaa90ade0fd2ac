/*
 * Creates OrganiserMerchantViewModel instances for Dagger. It holds one Provider for each
 * constructor argument: the user use case and the merchant-list use case. get resolves both
 * Providers and passes the results to newInstance in constructor order. create is the static entry
 * point that wires in the two Providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.use_case.OrganiserRetrieveMerchantListUseCase;

public final class OrganiserMerchantViewModel_Factory implements Factory<OrganiserMerchantViewModel> {
  /**
   * The two Provider fields are resolved only inside get, never in the constructor, so creating
   * the factory does not build any dependency.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrieveMerchantListUseCase> organiserRetrieveMerchantListUseCaseProvider;

  public OrganiserMerchantViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveMerchantListUseCase> organiserRetrieveMerchantListUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrieveMerchantListUseCaseProvider = organiserRetrieveMerchantListUseCaseProvider;
  }

  @Override
  public OrganiserMerchantViewModel get() {
    // Both dependencies are fetched on each call, so each get returns a separate view model.
    return newInstance(userUseCaseProvider.get(), organiserRetrieveMerchantListUseCaseProvider.get());
  }

  public static OrganiserMerchantViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrieveMerchantListUseCase> organiserRetrieveMerchantListUseCaseProvider) {
    return new OrganiserMerchantViewModel_Factory(userUseCaseProvider, organiserRetrieveMerchantListUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without using the
   * Providers.
   */
  public static OrganiserMerchantViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrieveMerchantListUseCase organiserRetrieveMerchantListUseCase) {
    return new OrganiserMerchantViewModel(userUseCase, organiserRetrieveMerchantListUseCase);
  }
}
