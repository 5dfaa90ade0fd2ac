/*
 * Creates OrganiserViewTransactionViewModel instances. The view model takes no constructor
 * arguments, so the factory needs no providers.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation;

import dagger.internal.Factory;

public final class OrganiserViewTransactionViewModel_Factory implements Factory<OrganiserViewTransactionViewModel> {
  @Override
  public OrganiserViewTransactionViewModel get() {
    return newInstance();
  }

  public static OrganiserViewTransactionViewModel_Factory create() {
    // Hands out one shared factory held in InstanceHolder; get() still builds a new view model on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static OrganiserViewTransactionViewModel newInstance() {
    return new OrganiserViewTransactionViewModel();
  }

  private static final class InstanceHolder {
    static final OrganiserViewTransactionViewModel_Factory INSTANCE = new OrganiserViewTransactionViewModel_Factory();
  }
}
