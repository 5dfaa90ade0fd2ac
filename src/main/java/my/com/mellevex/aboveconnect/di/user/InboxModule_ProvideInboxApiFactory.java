/*
 * Provides InboxApi values by calling the InboxModule singleton afresh on each get() and checking
 * for null, through one shared stateless factory.
 */
package my.com.mellevex.aboveconnect.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.mellevex.aboveconnect.feature.user.inbox.data.remote.InboxApi;

public final class InboxModule_ProvideInboxApiFactory implements Factory<InboxApi> {
  @Override
  public InboxApi get() {
    // Nothing is stored, so each call reaches the module again.
    return provideInboxApi();
  }

  private static final class InstanceHolder {
    static final InboxModule_ProvideInboxApiFactory INSTANCE = new InboxModule_ProvideInboxApiFactory();
  }

  public static InboxModule_ProvideInboxApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InboxApi provideInboxApi() {
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxApi());
  }
}
