/*
 * Turns the view-admission repository binding into a Dagger Factory that depends on a Provider of
 * the API. After create(apiProvider), each get() fetches an API and passes it to the static
 * provideOrganiserViewAdmissionRepository. It returns the checked result of the module call. A
 * caller holding an API can use the static method directly, without a factory instance.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.remote.OrganiserViewAdmissionApi;
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.repository.OrganiserViewAdmissionRepository;

public final class OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionRepositoryFactory implements Factory<OrganiserViewAdmissionRepository> {
  /**
   * Set once in the constructor; the factory never replaces it.
   */
  private final Provider<OrganiserViewAdmissionApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionRepositoryFactory(Provider<OrganiserViewAdmissionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserViewAdmissionRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserViewAdmissionRepository(apiProvider.get());
  }

  /**
   * Returns a fresh factory each time, since each one carries its own provider.
   */
  public static OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionRepositoryFactory create(Provider<OrganiserViewAdmissionApi> apiProvider) {
    return new OrganiserViewAdmissionModule_ProvideOrganiserViewAdmissionRepositoryFactory(apiProvider);
  }

  public static OrganiserViewAdmissionRepository provideOrganiserViewAdmissionRepository(OrganiserViewAdmissionApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserViewAdmissionModule.INSTANCE.provideOrganiserViewAdmissionRepository(api));
  }
}
