/*
 * Builds SPAYPaymentRepository values from an SPAYPaymentApi. get() pulls an API from the injected
 * provider and hands it to the SPAYPurchaseStatusModule singleton, and the result is checked for
 * null. The provider, fixed at construction, is the only state.
 */
package my.com.mellevex.aboveconnect.di.spay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.payment_spay.data.remote.SPAYPaymentApi;
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository.SPAYPaymentRepository;

public final class SPAYPurchaseStatusModule_ProvideSPAYPaymentRepositoryFactory implements Factory<SPAYPaymentRepository> {
  private final Provider<SPAYPaymentApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public SPAYPurchaseStatusModule_ProvideSPAYPaymentRepositoryFactory(Provider<SPAYPaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SPAYPaymentRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideSPAYPaymentRepository(apiProvider.get());
  }

  /**
   * Builds a fresh factory per call because each one wraps the provider it is given.
   */
  public static SPAYPurchaseStatusModule_ProvideSPAYPaymentRepositoryFactory create(Provider<SPAYPaymentApi> apiProvider) {
    return new SPAYPurchaseStatusModule_ProvideSPAYPaymentRepositoryFactory(apiProvider);
  }

  /**
   * Takes an already resolved API, so callers can bypass the provider; a null module result throws
   * NullPointerException.
   */
  public static SPAYPaymentRepository provideSPAYPaymentRepository(SPAYPaymentApi api) {
    return Preconditions.checkNotNullFromProvides(SPAYPurchaseStatusModule.INSTANCE.provideSPAYPaymentRepository(api));
  }
}
