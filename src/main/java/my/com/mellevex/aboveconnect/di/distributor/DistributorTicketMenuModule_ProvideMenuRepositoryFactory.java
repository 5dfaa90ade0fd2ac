/*
 * Builds a DistributorTicketMenuRepository from a DistributorTicketMenuApi. get() takes the API
 * from its provider and hands it to the module, which must not return null. Unlike the API
 * factories, each instance carries its own dependency, so instances are not shared.
 */
package my.com.mellevex.aboveconnect.di.distributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.remote.DistributorTicketMenuApi;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.repository.DistributorTicketMenuRepository;

public final class DistributorTicketMenuModule_ProvideMenuRepositoryFactory implements Factory<DistributorTicketMenuRepository> {
  /**
   * The factory's only field, fixed at construction; it links the factory to whatever supplies the
   * API.
   */
  private final Provider<DistributorTicketMenuApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public DistributorTicketMenuModule_ProvideMenuRepositoryFactory(Provider<DistributorTicketMenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DistributorTicketMenuRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideMenuRepository(apiProvider.get());
  }

  /**
   * Returns a fresh factory on every call, because each one wraps the provider passed in.
   */
  public static DistributorTicketMenuModule_ProvideMenuRepositoryFactory create(Provider<DistributorTicketMenuApi> apiProvider) {
    return new DistributorTicketMenuModule_ProvideMenuRepositoryFactory(apiProvider);
  }

  /**
   * Usable without a factory when an API is already at hand; a null repository from the module
   * becomes a NullPointerException.
   */
  public static DistributorTicketMenuRepository provideMenuRepository(DistributorTicketMenuApi api) {
    return Preconditions.checkNotNullFromProvides(DistributorTicketMenuModule.INSTANCE.provideMenuRepository(api));
  }
}
