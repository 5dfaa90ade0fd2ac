/*
 * Supplies CheckerTicketCheckerApi from CheckerTicketCheckerModule. get() forwards to the static
 * provideCheckerTicketCheckerApi, which throws NullPointerException if the module returns null.
 */
package my.com.mellevex.aboveconnect.di.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.remote.CheckerTicketCheckerApi;

public final class CheckerTicketCheckerModule_ProvideCheckerTicketCheckerApiFactory implements Factory<CheckerTicketCheckerApi> {
  @Override
  public CheckerTicketCheckerApi get() {
    return provideCheckerTicketCheckerApi();
  }

  /**
   * The holder class delays building the one shared factory until create() first runs, and the JVM
   * initializes it once even if several threads call create() together.
   */
  private static final class InstanceHolder {
    static final CheckerTicketCheckerModule_ProvideCheckerTicketCheckerApiFactory INSTANCE = new CheckerTicketCheckerModule_ProvideCheckerTicketCheckerApiFactory();
  }

  public static CheckerTicketCheckerModule_ProvideCheckerTicketCheckerApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckerTicketCheckerApi provideCheckerTicketCheckerApi() {
    return Preconditions.checkNotNullFromProvides(CheckerTicketCheckerModule.INSTANCE.provideCheckerTicketCheckerApi());
  }
}
