/*
 * Provides the organiser info-form repository to Dagger: the factory holds an API provider and, on
 * each get(), passes the API it yields to the module object's repository method.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.remote.OrganiserInfoFormApi;
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.repository.OrganiserInfoFormRepository;

public final class OrganiserInfoFormModule_ProvideOrganiserInfoFormRepositoryFactory implements Factory<OrganiserInfoFormRepository> {
  /**
   * No null check at construction; a missing provider only fails once get() dereferences it.
   */
  private final Provider<OrganiserInfoFormApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserInfoFormModule_ProvideOrganiserInfoFormRepositoryFactory(Provider<OrganiserInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The provider is consulted before the module, so whichever API it returns, shared or fresh,
   * goes into the new repository.
   */
  @Override
  public OrganiserInfoFormRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserInfoFormRepository(apiProvider.get());
  }

  /**
   * Builds a new factory per call, since each one keeps its own provider.
   */
  public static OrganiserInfoFormModule_ProvideOrganiserInfoFormRepositoryFactory create(Provider<OrganiserInfoFormApi> apiProvider) {
    return new OrganiserInfoFormModule_ProvideOrganiserInfoFormRepositoryFactory(apiProvider);
  }

  public static OrganiserInfoFormRepository provideOrganiserInfoFormRepository(OrganiserInfoFormApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserInfoFormModule.INSTANCE.provideOrganiserInfoFormRepository(api));
  }
}
