/*
 * Dagger factory that supplies a UserToMerchantPaymentRepository. get() takes a
 * UserToMerchantPaymentApi from the stored provider and passes it to the static provide method,
 * which asks UserToMerchantPaymentModule.INSTANCE for the repository and rejects a null result.
 * The constructor and create() only keep the provider, so the provider must be ready to answer by
 * the first get().
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.payment.data.remote.UserToMerchantPaymentApi;
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository;

public final class UserToMerchantPaymentModule_ProvideUserToMerchantPaymentRepositoryRepositoryFactory implements Factory<UserToMerchantPaymentRepository> {
  /**
   * This provider is resolved again on every get(); whether each call sees the same API object
   * depends on how the provider itself is scoped.
   */
  private final Provider<UserToMerchantPaymentApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public UserToMerchantPaymentModule_ProvideUserToMerchantPaymentRepositoryRepositoryFactory(Provider<UserToMerchantPaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserToMerchantPaymentRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideUserToMerchantPaymentRepositoryRepository(apiProvider.get());
  }

  public static UserToMerchantPaymentModule_ProvideUserToMerchantPaymentRepositoryRepositoryFactory create(Provider<UserToMerchantPaymentApi> apiProvider) {
    return new UserToMerchantPaymentModule_ProvideUserToMerchantPaymentRepositoryRepositoryFactory(apiProvider);
  }

  /**
   * This method needs no factory instance; a caller that already holds an API can pass it in
   * directly.
   */
  public static UserToMerchantPaymentRepository provideUserToMerchantPaymentRepositoryRepository(UserToMerchantPaymentApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserToMerchantPaymentModule.INSTANCE.provideUserToMerchantPaymentRepositoryRepository(api));
  }
}
