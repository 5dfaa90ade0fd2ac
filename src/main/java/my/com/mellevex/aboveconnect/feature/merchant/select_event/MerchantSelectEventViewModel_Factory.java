/*
 * Supplies MerchantSelectEventViewModel instances to Dagger. The view model takes no dependencies,
 * so one stateless factory builds a new instance on each get call.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event;

import dagger.internal.Factory;

public final class MerchantSelectEventViewModel_Factory implements Factory<MerchantSelectEventViewModel> {
  @Override
  public MerchantSelectEventViewModel get() {
    return newInstance();
  }

  public static MerchantSelectEventViewModel_Factory create() {
    // Returns one shared factory, created lazily and thread-safely when the holder class first
    // loads.
    return InstanceHolder.INSTANCE;
  }

  public static MerchantSelectEventViewModel newInstance() {
    return new MerchantSelectEventViewModel();
  }

  private static final class InstanceHolder {
    static final MerchantSelectEventViewModel_Factory INSTANCE = new MerchantSelectEventViewModel_Factory();
  }
}
