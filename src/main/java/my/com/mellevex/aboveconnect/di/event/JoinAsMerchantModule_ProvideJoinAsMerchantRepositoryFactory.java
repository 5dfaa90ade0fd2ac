/*
 * Turns a JoinAsMerchantApi into a JoinAsMerchantRepository. get() pulls the API from its provider
 * and passes it to the module, whose result must not be null. Each factory owns its provider, so
 * none is shared.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.remote.JoinAsMerchantApi;
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.repository.JoinAsMerchantRepository;

public final class JoinAsMerchantModule_ProvideJoinAsMerchantRepositoryFactory implements Factory<JoinAsMerchantRepository> {
  /**
   * Sole state of the factory, fixed when it is constructed.
   */
  private final Provider<JoinAsMerchantApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public JoinAsMerchantModule_ProvideJoinAsMerchantRepositoryFactory(Provider<JoinAsMerchantApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public JoinAsMerchantRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideJoinAsMerchantRepository(apiProvider.get());
  }

  /**
   * A new factory each time, since each one wraps the given provider.
   */
  public static JoinAsMerchantModule_ProvideJoinAsMerchantRepositoryFactory create(Provider<JoinAsMerchantApi> apiProvider) {
    return new JoinAsMerchantModule_ProvideJoinAsMerchantRepositoryFactory(apiProvider);
  }

  /**
   * Usable with an API already at hand, without any factory; the module's result is checked, and
   * null throws a NullPointerException.
   */
  public static JoinAsMerchantRepository provideJoinAsMerchantRepository(JoinAsMerchantApi api) {
    return Preconditions.checkNotNullFromProvides(JoinAsMerchantModule.INSTANCE.provideJoinAsMerchantRepository(api));
  }
}
