/*
 * Supplies ViewTransactionViewModel's key-set entry to Dagger as a Factory of Boolean. Both get
 * and provide delegate to KeyModule.provide, so every call yields true, and create returns one
 * shared instance.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewTransactionViewModel_HiltModules.KeyModule.provide();
  }

  // Loaded on the first create call, so the single instance is built lazily and exactly once.
  private static final class InstanceHolder {
    static final ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
