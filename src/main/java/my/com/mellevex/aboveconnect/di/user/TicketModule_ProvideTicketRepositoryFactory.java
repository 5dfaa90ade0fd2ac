package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.ticket.data.remote.TicketApi;
import my.com.mellevex.aboveconnect.feature.user.ticket.domain.repository.TicketRepository;

public final class TicketModule_ProvideTicketRepositoryFactory implements Factory<TicketRepository> {
  private final Provider<TicketApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public TicketModule_ProvideTicketRepositoryFactory(Provider<TicketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideTicketRepository(apiProvider.get());
  }

  public static TicketModule_ProvideTicketRepositoryFactory create(Provider<TicketApi> apiProvider) {
    return new TicketModule_ProvideTicketRepositoryFactory(apiProvider);
  }

  public static TicketRepository provideTicketRepository(TicketApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(TicketModule.INSTANCE.provideTicketRepository(api));
  }
}
