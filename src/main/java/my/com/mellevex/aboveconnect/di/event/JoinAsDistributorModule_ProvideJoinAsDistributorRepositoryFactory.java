/*
 * Creates a JoinAsDistributorRepository out of a JoinAsDistributorApi. get() takes the API from
 * the stored provider and hands it to the module, and a null repository is refused. Each instance
 * carries its own provider, so create() does not reuse factories.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.remote.JoinAsDistributorApi;
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.repository.JoinAsDistributorRepository;

public final class JoinAsDistributorModule_ProvideJoinAsDistributorRepositoryFactory implements Factory<JoinAsDistributorRepository> {
  /**
   * Only field, set at construction and never replaced; every get() call reads the API through it.
   */
  private final Provider<JoinAsDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public JoinAsDistributorModule_ProvideJoinAsDistributorRepositoryFactory(Provider<JoinAsDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public JoinAsDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideJoinAsDistributorRepository(apiProvider.get());
  }

  /**
   * Returns a new factory per call rather than a shared one, because the factory depends on the
   * given provider.
   */
  public static JoinAsDistributorModule_ProvideJoinAsDistributorRepositoryFactory create(Provider<JoinAsDistributorApi> apiProvider) {
    return new JoinAsDistributorModule_ProvideJoinAsDistributorRepositoryFactory(apiProvider);
  }

  /**
   * Builds the repository directly from an API; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static JoinAsDistributorRepository provideJoinAsDistributorRepository(JoinAsDistributorApi api) {
    return Preconditions.checkNotNullFromProvides(JoinAsDistributorModule.INSTANCE.provideJoinAsDistributorRepository(api));
  }
}
