/*
 * Supplies OrganiserTransactionHistoryApi objects to injection sites. get() forwards to the static
 * provider method, which asks the OrganiserTransactionHistoryModule singleton for a value and
 * checks that it is not null.
 */
package my.com.mellevex.aboveconnect.di.organiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.remote.OrganiserTransactionHistoryApi;

public final class OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryApiFactory implements Factory<OrganiserTransactionHistoryApi> {
  @Override
  public OrganiserTransactionHistoryApi get() {
    // Nothing is cached, so repeated get() calls return whatever the module returns each time,
    // whether or not that is the same object.
    return provideOrganiserTransactionHistoryApi();
  }

  private static final class InstanceHolder {
    static final OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryApiFactory INSTANCE = new OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryApiFactory();
  }

  public static OrganiserTransactionHistoryModule_ProvideOrganiserTransactionHistoryApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserTransactionHistoryApi provideOrganiserTransactionHistoryApi() {
    return Preconditions.checkNotNullFromProvides(OrganiserTransactionHistoryModule.INSTANCE.provideOrganiserTransactionHistoryApi());
  }
}
