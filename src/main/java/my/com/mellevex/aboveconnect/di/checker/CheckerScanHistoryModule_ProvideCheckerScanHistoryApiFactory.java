/*
 * Supplies CheckerScanHistoryApi with no inputs. A single factory with no fields, obtained through
 * create(), forwards each get() to CheckerScanHistoryModule and rejects a null result.
 */
package my.com.mellevex.aboveconnect.di.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.remote.CheckerScanHistoryApi;

public final class CheckerScanHistoryModule_ProvideCheckerScanHistoryApiFactory implements Factory<CheckerScanHistoryApi> {
  @Override
  public CheckerScanHistoryApi get() {
    return provideCheckerScanHistoryApi();
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, once only, and then returned to
   * every later caller.
   */
  private static final class InstanceHolder {
    static final CheckerScanHistoryModule_ProvideCheckerScanHistoryApiFactory INSTANCE = new CheckerScanHistoryModule_ProvideCheckerScanHistoryApiFactory();
  }

  public static CheckerScanHistoryModule_ProvideCheckerScanHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckerScanHistoryApi provideCheckerScanHistoryApi() {
    return Preconditions.checkNotNullFromProvides(CheckerScanHistoryModule.INSTANCE.provideCheckerScanHistoryApi());
  }
}
