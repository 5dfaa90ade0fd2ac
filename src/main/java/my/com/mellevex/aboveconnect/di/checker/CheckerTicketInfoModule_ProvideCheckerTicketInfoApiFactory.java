/*
 * Supplies CheckerTicketInfoApi with no dependencies, so create() returns one shared factory and
 * get() simply calls the static provider method on CheckerTicketInfoModule.
 */
package my.com.mellevex.aboveconnect.di.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.remote.CheckerTicketInfoApi;

public final class CheckerTicketInfoModule_ProvideCheckerTicketInfoApiFactory implements Factory<CheckerTicketInfoApi> {
  @Override
  public CheckerTicketInfoApi get() {
    return provideCheckerTicketInfoApi();
  }

  private static final class InstanceHolder {
    static final CheckerTicketInfoModule_ProvideCheckerTicketInfoApiFactory INSTANCE = new CheckerTicketInfoModule_ProvideCheckerTicketInfoApiFactory();
  }

  public static CheckerTicketInfoModule_ProvideCheckerTicketInfoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable without a factory instance; a null returned by the module throws NullPointerException
   * instead of being injected.
   */
  public static CheckerTicketInfoApi provideCheckerTicketInfoApi() {
    return Preconditions.checkNotNullFromProvides(CheckerTicketInfoModule.INSTANCE.provideCheckerTicketInfoApi());
  }
}
