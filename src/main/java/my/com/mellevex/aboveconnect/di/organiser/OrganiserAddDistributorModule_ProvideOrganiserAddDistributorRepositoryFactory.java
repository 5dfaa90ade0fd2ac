/*
 * Dagger factory that supplies an OrganiserAddDistributorRepository. get() pulls an
 * OrganiserAddDistributorApi from the stored provider and hands it to the static provide method.
 * That method asks OrganiserAddDistributorModule.INSTANCE for the repository and rejects a null
 * result. create() and the constructor only keep the provider, so the API is not touched until the
 * first get().
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.remote.OrganiserAddDistributorApi;
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.repository.OrganiserAddDistributorRepository;

public final class OrganiserAddDistributorModule_ProvideOrganiserAddDistributorRepositoryFactory implements Factory<OrganiserAddDistributorRepository> {
  /**
   * This provider is queried on every get(); whether all calls share one API depends on the
   * provider's own scoping.
   */
  private final Provider<OrganiserAddDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserAddDistributorModule_ProvideOrganiserAddDistributorRepositoryFactory(Provider<OrganiserAddDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserAddDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserAddDistributorRepository(apiProvider.get());
  }

  public static OrganiserAddDistributorModule_ProvideOrganiserAddDistributorRepositoryFactory create(Provider<OrganiserAddDistributorApi> apiProvider) {
    return new OrganiserAddDistributorModule_ProvideOrganiserAddDistributorRepositoryFactory(apiProvider);
  }

  /**
   * This method can be called without a factory instance; the caller then supplies the API itself.
   */
  public static OrganiserAddDistributorRepository provideOrganiserAddDistributorRepository(OrganiserAddDistributorApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserAddDistributorModule.INSTANCE.provideOrganiserAddDistributorRepository(api));
  }
}
