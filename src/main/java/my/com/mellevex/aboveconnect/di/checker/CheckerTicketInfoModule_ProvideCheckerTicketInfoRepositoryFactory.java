/*
 * Supplies CheckerTicketInfoRepository. get() resolves a CheckerTicketInfoApi from the stored
 * provider and passes it to the static provideCheckerTicketInfoRepository, which delegates to the
 * CheckerTicketInfoModule singleton. The repository receives whatever API apiProvider yields at
 * the moment of the call.
 */
package my.com.mellevex.aboveconnect.di.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.remote.CheckerTicketInfoApi;
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.repository.CheckerTicketInfoRepository;

public final class CheckerTicketInfoModule_ProvideCheckerTicketInfoRepositoryFactory implements Factory<CheckerTicketInfoRepository> {
  private final Provider<CheckerTicketInfoApi> apiProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public CheckerTicketInfoModule_ProvideCheckerTicketInfoRepositoryFactory(Provider<CheckerTicketInfoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckerTicketInfoRepository get() {
    // Each call resolves the provider and calls the module anew; nothing is cached here.
    return provideCheckerTicketInfoRepository(apiProvider.get());
  }

  /**
   * Returns a new factory per call, since each one holds its own API provider, unlike the shared
   * dependency-free factories.
   */
  public static CheckerTicketInfoModule_ProvideCheckerTicketInfoRepositoryFactory create(Provider<CheckerTicketInfoApi> apiProvider) {
    return new CheckerTicketInfoModule_ProvideCheckerTicketInfoRepositoryFactory(apiProvider);
  }

  /**
   * Rejects a null from the module with NullPointerException, so consumers never see a null
   * repository.
   */
  public static CheckerTicketInfoRepository provideCheckerTicketInfoRepository(CheckerTicketInfoApi api) {
    return Preconditions.checkNotNullFromProvides(CheckerTicketInfoModule.INSTANCE.provideCheckerTicketInfoRepository(api));
  }
}
