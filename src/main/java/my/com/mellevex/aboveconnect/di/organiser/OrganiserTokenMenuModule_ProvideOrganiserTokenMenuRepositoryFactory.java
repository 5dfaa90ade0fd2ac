/*
 * Connects Dagger to the module's repository provider. Each instance keeps a Provider of the API.
 * get() resolves it and calls the static provide method, which delegates to the module object and
 * checks the result.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.remote.OrganiserTokenMenuApi;
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository.OrganiserTokenMenuRepository;

public final class OrganiserTokenMenuModule_ProvideOrganiserTokenMenuRepositoryFactory implements Factory<OrganiserTokenMenuRepository> {
  /**
   * Set once in the constructor. What get() passes on is whatever this provider returns at call
   * time.
   */
  private final Provider<OrganiserTokenMenuApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserTokenMenuModule_ProvideOrganiserTokenMenuRepositoryFactory(Provider<OrganiserTokenMenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserTokenMenuRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserTokenMenuRepository(apiProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the API factories, which share one instance.
   */
  public static OrganiserTokenMenuModule_ProvideOrganiserTokenMenuRepositoryFactory create(Provider<OrganiserTokenMenuApi> apiProvider) {
    return new OrganiserTokenMenuModule_ProvideOrganiserTokenMenuRepositoryFactory(apiProvider);
  }

  public static OrganiserTokenMenuRepository provideOrganiserTokenMenuRepository(OrganiserTokenMenuApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserTokenMenuModule.INSTANCE.provideOrganiserTokenMenuRepository(api));
  }
}
