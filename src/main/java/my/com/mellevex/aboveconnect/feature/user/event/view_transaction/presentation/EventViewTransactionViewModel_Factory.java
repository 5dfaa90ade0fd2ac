/*
 * Creates EventViewTransactionViewModel objects, which take no dependencies. create() returns one
 * shared factory held by InstanceHolder and initialised on first access. get() still builds a new
 * view model on every call through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation;

import dagger.internal.Factory;

public final class EventViewTransactionViewModel_Factory implements Factory<EventViewTransactionViewModel> {
  @Override
  public EventViewTransactionViewModel get() {
    return newInstance();
  }

  public static EventViewTransactionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventViewTransactionViewModel newInstance() {
    return new EventViewTransactionViewModel();
  }

  private static final class InstanceHolder {
    static final EventViewTransactionViewModel_Factory INSTANCE = new EventViewTransactionViewModel_Factory();
  }
}
