/*
 * Supplies MerchantViewTransactionViewModel instances to Dagger. The view model takes no
 * dependencies, so a single stateless factory builds a new instance on each get call.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation;

import dagger.internal.Factory;

public final class MerchantViewTransactionViewModel_Factory implements Factory<MerchantViewTransactionViewModel> {
  @Override
  public MerchantViewTransactionViewModel get() {
    return newInstance();
  }

  public static MerchantViewTransactionViewModel_Factory create() {
    // Returns one shared instance, created lazily and thread-safely when the holder class first
    // loads.
    return InstanceHolder.INSTANCE;
  }

  public static MerchantViewTransactionViewModel newInstance() {
    return new MerchantViewTransactionViewModel();
  }

  private static final class InstanceHolder {
    static final MerchantViewTransactionViewModel_Factory INSTANCE = new MerchantViewTransactionViewModel_Factory();
  }
}
