/*
 * Gives Dagger the distributor info-form repository by pairing a provider of
 * DistributorInfoFormApi with the module's repository method. The constructor and create() only
 * capture the provider. get() resolves it and goes through the static provide method, which throws
 * NullPointerException if the module hands back null.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.remote.DistributorInfoFormApi;
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository.DistributorInfoFormRepository;

public final class DistributorInfoFormModule_ProvideDistributorInfoFormRepositoryFactory implements Factory<DistributorInfoFormRepository> {
  /**
   * Read on every get(), so the API used may change between calls if the provider returns new
   * instances.
   */
  private final Provider<DistributorInfoFormApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorInfoFormModule_ProvideDistributorInfoFormRepositoryFactory(Provider<DistributorInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorInfoFormRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideDistributorInfoFormRepository(apiProvider.get());
  }

  /**
   * Returns a new factory each time rather than a shared one.
   */
  public static DistributorInfoFormModule_ProvideDistributorInfoFormRepositoryFactory create(Provider<DistributorInfoFormApi> apiProvider) {
    return new DistributorInfoFormModule_ProvideDistributorInfoFormRepositoryFactory(apiProvider);
  }

  public static DistributorInfoFormRepository provideDistributorInfoFormRepository(DistributorInfoFormApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(DistributorInfoFormModule.INSTANCE.provideDistributorInfoFormRepository(api));
  }
}
