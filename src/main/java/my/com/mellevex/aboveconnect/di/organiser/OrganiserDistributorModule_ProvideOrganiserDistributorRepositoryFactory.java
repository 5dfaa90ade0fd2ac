/*
 * Feeds the distributor repository into Dagger: the constructor saves a provider of the API, and
 * get() pulls an API from that provider and passes it to the module object's repository method.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.remote.OrganiserDistributorApi;
import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.repository.OrganiserDistributorRepository;

public final class OrganiserDistributorModule_ProvideOrganiserDistributorRepositoryFactory implements Factory<OrganiserDistributorRepository> {
  private final Provider<OrganiserDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserDistributorModule_ProvideOrganiserDistributorRepositoryFactory(Provider<OrganiserDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserDistributorRepository(apiProvider.get());
  }

  public static OrganiserDistributorModule_ProvideOrganiserDistributorRepositoryFactory create(Provider<OrganiserDistributorApi> apiProvider) {
    return new OrganiserDistributorModule_ProvideOrganiserDistributorRepositoryFactory(apiProvider);
  }

  /**
   * Also callable straight with an API; the argument is not checked, but a null result from the
   * module throws.
   */
  public static OrganiserDistributorRepository provideOrganiserDistributorRepository(OrganiserDistributorApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserDistributorModule.INSTANCE.provideOrganiserDistributorRepository(api));
  }
}
