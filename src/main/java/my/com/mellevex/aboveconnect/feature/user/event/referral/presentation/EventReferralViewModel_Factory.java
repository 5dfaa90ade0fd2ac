/*
 * Supplies EventReferralViewModel objects to Dagger from two providers, one for UserUseCase and
 * one for ListDistributorUseCase. create() wraps the pair in a new factory; get() pulls one value
 * from each and passes them to newInstance, which calls the view model constructor with them in
 * that order.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase;
import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.use_case.ListDistributorUseCase;

public final class EventReferralViewModel_Factory implements Factory<EventReferralViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ListDistributorUseCase> listDistributorUseCaseProvider;

  public EventReferralViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ListDistributorUseCase> listDistributorUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.listDistributorUseCaseProvider = listDistributorUseCaseProvider;
  }

  @Override
  public EventReferralViewModel get() {
    // Both providers are queried on every call, so each get() yields a distinct view model; the
    // argument order here must match the newInstance parameters.
    return newInstance(userUseCaseProvider.get(), listDistributorUseCaseProvider.get());
  }

  public static EventReferralViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<ListDistributorUseCase> listDistributorUseCaseProvider) {
    return new EventReferralViewModel_Factory(userUseCaseProvider, listDistributorUseCaseProvider);
  }

  public static EventReferralViewModel newInstance(UserUseCase userUseCase,
      ListDistributorUseCase listDistributorUseCase) {
    return new EventReferralViewModel(userUseCase, listDistributorUseCase);
  }
}
