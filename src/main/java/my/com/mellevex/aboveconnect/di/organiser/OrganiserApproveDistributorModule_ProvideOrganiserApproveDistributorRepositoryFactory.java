/*
 * Gives Dagger the distributor-approval repository: the factory stores a provider for the API, and
 * on get() it asks that provider for an API and forwards it to the module object's repository
 * method.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.remote.OrganiserApproveDistributorApi;
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository.OrganiserApproveDistributorRepository;

public final class OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorRepositoryFactory implements Factory<OrganiserApproveDistributorRepository> {
  /**
   * Stored unchecked; a null here surfaces as NullPointerException at the first get().
   */
  private final Provider<OrganiserApproveDistributorApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorRepositoryFactory(Provider<OrganiserApproveDistributorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserApproveDistributorRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserApproveDistributorRepository(apiProvider.get());
  }

  public static OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorRepositoryFactory create(Provider<OrganiserApproveDistributorApi> apiProvider) {
    return new OrganiserApproveDistributorModule_ProvideOrganiserApproveDistributorRepositoryFactory(apiProvider);
  }

  /**
   * Callers that already hold an API can use this directly; only the module's result is
   * null-checked.
   */
  public static OrganiserApproveDistributorRepository provideOrganiserApproveDistributorRepository(OrganiserApproveDistributorApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserApproveDistributorModule.INSTANCE.provideOrganiserApproveDistributorRepository(api));
  }
}
