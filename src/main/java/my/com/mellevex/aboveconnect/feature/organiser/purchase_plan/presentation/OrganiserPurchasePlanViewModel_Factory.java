/*
 * Creates OrganiserPurchasePlanViewModel instances for Dagger from five providers: the user use
 * case, the three purchase-plan use cases for retrieving a plan, previewing payment and generating
 * an order, and CheckSPAYExistsUseCase. The constructor only stores the providers and does not
 * call them, so building this factory resolves no dependency. create() is a static wrapper around
 * the constructor. newInstance takes objects that are already built and skips the providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.CheckSPAYExistsUseCase;
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case.OrganiserGenerateOrderUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case.OrganiserPreviewPaymentUseCase;
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.use_case.OrganiserRetrievePurchasePlanUseCase;

public final class OrganiserPurchasePlanViewModel_Factory implements Factory<OrganiserPurchasePlanViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<OrganiserRetrievePurchasePlanUseCase> organiserRetrievePurchasePlanUseCaseProvider;

  private final Provider<OrganiserPreviewPaymentUseCase> organiserPreviewPaymentUseCaseProvider;

  private final Provider<OrganiserGenerateOrderUseCase> organiserGenerateOrderUseCaseProvider;

  private final Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider;

  /**
   * The five parameters are all of different types, so a swapped argument fails to compile. Adding
   * a dependency means changing this constructor, create, get and newInstance together.
   */
  public OrganiserPurchasePlanViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrievePurchasePlanUseCase> organiserRetrievePurchasePlanUseCaseProvider,
      Provider<OrganiserPreviewPaymentUseCase> organiserPreviewPaymentUseCaseProvider,
      Provider<OrganiserGenerateOrderUseCase> organiserGenerateOrderUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.organiserRetrievePurchasePlanUseCaseProvider = organiserRetrievePurchasePlanUseCaseProvider;
    this.organiserPreviewPaymentUseCaseProvider = organiserPreviewPaymentUseCaseProvider;
    this.organiserGenerateOrderUseCaseProvider = organiserGenerateOrderUseCaseProvider;
    this.checkSPAYExistsUseCaseProvider = checkSPAYExistsUseCaseProvider;
  }

  @Override
  public OrganiserPurchasePlanViewModel get() {
    // Calls each provider in field order on every invocation, so each call yields a new view model
    // built from whatever the providers return at that moment.
    return newInstance(userUseCaseProvider.get(), organiserRetrievePurchasePlanUseCaseProvider.get(), organiserPreviewPaymentUseCaseProvider.get(), organiserGenerateOrderUseCaseProvider.get(), checkSPAYExistsUseCaseProvider.get());
  }

  public static OrganiserPurchasePlanViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<OrganiserRetrievePurchasePlanUseCase> organiserRetrievePurchasePlanUseCaseProvider,
      Provider<OrganiserPreviewPaymentUseCase> organiserPreviewPaymentUseCaseProvider,
      Provider<OrganiserGenerateOrderUseCase> organiserGenerateOrderUseCaseProvider,
      Provider<CheckSPAYExistsUseCase> checkSPAYExistsUseCaseProvider) {
    return new OrganiserPurchasePlanViewModel_Factory(userUseCaseProvider, organiserRetrievePurchasePlanUseCaseProvider, organiserPreviewPaymentUseCaseProvider, organiserGenerateOrderUseCaseProvider, checkSPAYExistsUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies; it passes them to the
   * constructor in the same order that get() uses.
   */
  public static OrganiserPurchasePlanViewModel newInstance(UserUseCase userUseCase,
      OrganiserRetrievePurchasePlanUseCase organiserRetrievePurchasePlanUseCase,
      OrganiserPreviewPaymentUseCase organiserPreviewPaymentUseCase,
      OrganiserGenerateOrderUseCase organiserGenerateOrderUseCase,
      CheckSPAYExistsUseCase checkSPAYExistsUseCase) {
    return new OrganiserPurchasePlanViewModel(userUseCase, organiserRetrievePurchasePlanUseCase, organiserPreviewPaymentUseCase, organiserGenerateOrderUseCase, checkSPAYExistsUseCase);
  }
}
