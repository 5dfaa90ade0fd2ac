/*
 * Lets Dagger obtain OrganiserViewOrderRepository through the Factory interface. A component
 * constructs it with create(apiProvider). Then get() resolves the API from that provider and
 * forwards it to the static provideOrganiserViewOrderRepository, which calls the module object and
 * rejects a null result.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.remote.OrganiserViewOrderApi;
import my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.repository.OrganiserViewOrderRepository;

public final class OrganiserViewOrderModule_ProvideOrganiserViewOrderRepositoryFactory implements Factory<OrganiserViewOrderRepository> {
  /**
   * This is the factory's only state, and get() reads it on every call, so repositories share an
   * API only if this provider returns the same one.
   */
  private final Provider<OrganiserViewOrderApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public OrganiserViewOrderModule_ProvideOrganiserViewOrderRepositoryFactory(Provider<OrganiserViewOrderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganiserViewOrderRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideOrganiserViewOrderRepository(apiProvider.get());
  }

  public static OrganiserViewOrderModule_ProvideOrganiserViewOrderRepositoryFactory create(Provider<OrganiserViewOrderApi> apiProvider) {
    return new OrganiserViewOrderModule_ProvideOrganiserViewOrderRepositoryFactory(apiProvider);
  }

  /**
   * Usable on its own with any API value, bypassing the provider.
   */
  public static OrganiserViewOrderRepository provideOrganiserViewOrderRepository(OrganiserViewOrderApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrganiserViewOrderModule.INSTANCE.provideOrganiserViewOrderRepository(api));
  }
}
