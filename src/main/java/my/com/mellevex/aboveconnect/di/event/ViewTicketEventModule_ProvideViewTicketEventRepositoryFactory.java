/*
 * Turns a ticket event API into the ticket event repository. The API comes from the stored
 * provider at each get(), and ViewTicketEventModule.INSTANCE builds the repository from it.
 * create() returns a fresh factory for each provider rather than a shared instance.
 */
package my.com.mellevex.aboveconnect.di.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.remote.ViewTicketEventApi;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.repository.ViewTicketEventRepository;

public final class ViewTicketEventModule_ProvideViewTicketEventRepositoryFactory implements Factory<ViewTicketEventRepository> {
  /**
   * Held unresolved, so the API is only produced when a repository is requested, once for every
   * get() call.
   */
  private final Provider<ViewTicketEventApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public ViewTicketEventModule_ProvideViewTicketEventRepositoryFactory(Provider<ViewTicketEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ViewTicketEventRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideViewTicketEventRepository(apiProvider.get());
  }

  public static ViewTicketEventModule_ProvideViewTicketEventRepositoryFactory create(Provider<ViewTicketEventApi> apiProvider) {
    return new ViewTicketEventModule_ProvideViewTicketEventRepositoryFactory(apiProvider);
  }

  public static ViewTicketEventRepository provideViewTicketEventRepository(ViewTicketEventApi api) {
    // The static form lets a caller that already has an API skip the provider. A null repository
    // from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewTicketEventModule.INSTANCE.provideViewTicketEventRepository(api));
  }
}
