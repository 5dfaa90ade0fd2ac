/*
 * Supplies DistributorViewTransactionViewModel to Dagger through one shared factory. The view
 * model takes no dependencies, so get() and newInstance() both call its no-argument constructor,
 * and each call returns a new view model.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation;

import dagger.internal.Factory;

public final class DistributorViewTransactionViewModel_Factory implements Factory<DistributorViewTransactionViewModel> {
  @Override
  public DistributorViewTransactionViewModel get() {
    return newInstance();
  }

  public static DistributorViewTransactionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributorViewTransactionViewModel newInstance() {
    return new DistributorViewTransactionViewModel();
  }

  /**
   * The holder class is initialized once, on the first call to create(), so every caller gets the
   * same factory object.
   */
  private static final class InstanceHolder {
    static final DistributorViewTransactionViewModel_Factory INSTANCE = new DistributorViewTransactionViewModel_Factory();
  }
}
