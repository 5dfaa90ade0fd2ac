/*
 * Lets Dagger build the repository from a Provider of the API. create() wraps the provider in a
 * new factory. get() resolves it on every call and passes the API to the static method, which
 * forwards to the module object.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.remote.OrganiserTokenEventInfoFormApi;
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.repository.OrganiserTokenEventInfoFormRepository;

/**
 * Implementing Factory lets Dagger hold this wherever a Provider of the repository is expected.
 */
public final class OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormRepositoryFactory implements Factory<OrganiserTokenEventInfoFormRepository> {
  private final Provider<OrganiserTokenEventInfoFormApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormRepositoryFactory(Provider<OrganiserTokenEventInfoFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTokenEventInfoFormRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTokenEventInfoFormRepository(apiProvider.get());
  }

  public static OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormRepositoryFactory create(Provider<OrganiserTokenEventInfoFormApi> apiProvider) {
    return new OrganiserTokenEventInfoFormModule_ProvideOrganiserTokenEventInfoFormRepositoryFactory(apiProvider);
  }

  /**
   * Public and static, so code holding an API can build the repository without a factory. A null
   * api is caught by the module's Kotlin non-null parameter check.
   */
  public static OrganiserTokenEventInfoFormRepository provideOrganiserTokenEventInfoFormRepository(OrganiserTokenEventInfoFormApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTokenEventInfoFormModule.INSTANCE.provideOrganiserTokenEventInfoFormRepository(api));
  }
}
