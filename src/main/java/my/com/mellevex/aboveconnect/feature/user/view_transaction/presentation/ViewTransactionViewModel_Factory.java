/*
 * Builds ViewTransactionViewModel instances for Dagger. The view model needs no dependencies, so
 * create hands out one shared factory, and each get builds a new view model through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewTransactionViewModel_Factory implements Factory<ViewTransactionViewModel> {
  @Override
  public ViewTransactionViewModel get() {
    return newInstance();
  }

  public static ViewTransactionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewTransactionViewModel newInstance() {
    return new ViewTransactionViewModel();
  }

  // Initialized on the first create call.
  private static final class InstanceHolder {
    static final ViewTransactionViewModel_Factory INSTANCE = new ViewTransactionViewModel_Factory();
  }
}
