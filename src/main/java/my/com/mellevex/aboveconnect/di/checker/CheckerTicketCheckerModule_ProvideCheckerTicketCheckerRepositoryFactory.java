/*
 * Supplies the ticket-checker repository to Dagger by taking an API from an injected provider and
 * passing it to CheckerTicketCheckerModule. The provider is stored at construction and resolved
 * only inside get(). Its result goes through the static provide method, which rejects a null from
 * the module.
 */
package my.com.mellevex.aboveconnect.di.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.remote.CheckerTicketCheckerApi;
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository.CheckerTicketCheckerRepository;

public final class CheckerTicketCheckerModule_ProvideCheckerTicketCheckerRepositoryFactory implements Factory<CheckerTicketCheckerRepository> {
  /**
   * Source of the API handed to the module; any caching or scoping of that API lives in whatever
   * provider is passed in.
   */
  private final Provider<CheckerTicketCheckerApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public CheckerTicketCheckerModule_ProvideCheckerTicketCheckerRepositoryFactory(Provider<CheckerTicketCheckerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckerTicketCheckerRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCheckerTicketCheckerRepository(apiProvider.get());
  }

  /**
   * Unlike the API factories' single holder, each call returns a new factory wrapping the given
   * provider.
   */
  public static CheckerTicketCheckerModule_ProvideCheckerTicketCheckerRepositoryFactory create(Provider<CheckerTicketCheckerApi> apiProvider) {
    return new CheckerTicketCheckerModule_ProvideCheckerTicketCheckerRepositoryFactory(apiProvider);
  }

  public static CheckerTicketCheckerRepository provideCheckerTicketCheckerRepository(CheckerTicketCheckerApi api) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(CheckerTicketCheckerModule.INSTANCE.provideCheckerTicketCheckerRepository(api));
  }
}
