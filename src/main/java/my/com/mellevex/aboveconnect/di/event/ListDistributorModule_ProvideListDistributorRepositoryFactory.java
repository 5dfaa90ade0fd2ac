/*
 * Builds a ListDistributorRepository from a ListDistributorApi. get() reads the API from the held
 * provider and hands it to the module, and a null result is refused. Because each factory depends
 * on its provider, create() makes a new one per call.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.referral.data.remote.ListDistributorApi;
import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.repository.ListDistributorRepository;

public final class ListDistributorModule_ProvideListDistributorRepositoryFactory implements Factory<ListDistributorRepository> {
  /**
   * The factory's only field, assigned in the constructor; the API for every repository comes
   * through it.
   */
  private final Provider<ListDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public ListDistributorModule_ProvideListDistributorRepositoryFactory(Provider<ListDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ListDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideListDistributorRepository(apiProvider.get());
  }

  /**
   * No shared instance here, since the factory is bound to the provider passed in.
   */
  public static ListDistributorModule_ProvideListDistributorRepositoryFactory create(Provider<ListDistributorApi> apiProvider) {
    return new ListDistributorModule_ProvideListDistributorRepositoryFactory(apiProvider);
  }

  /**
   * Static entry that needs only an API; a null repository from the module becomes a
   * NullPointerException.
   */
  public static ListDistributorRepository provideListDistributorRepository(ListDistributorApi api) {
    return Preconditions.checkNotNullFromProvides(ListDistributorModule.INSTANCE.provideListDistributorRepository(api));
  }
}
