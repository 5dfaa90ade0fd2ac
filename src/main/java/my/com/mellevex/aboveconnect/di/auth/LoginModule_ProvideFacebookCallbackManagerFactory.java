/*
 * Supplies the Facebook CallbackManager with no inputs. The factory has no fields, so it is a
 * single shared instance, and get() forwards to LoginModule's provider method.
 */
package my.com.mellevex.aboveconnect.di.auth;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideFacebookCallbackManagerFactory implements Factory<CallbackManager> {
  @Override
  public CallbackManager get() {
    return provideFacebookCallbackManager();
  }

  /**
   * The holder class defers creating INSTANCE until create() first runs, and class initialization
   * makes that happen once only, without locking.
   */
  private static final class InstanceHolder {
    static final LoginModule_ProvideFacebookCallbackManagerFactory INSTANCE = new LoginModule_ProvideFacebookCallbackManagerFactory();
  }

  public static LoginModule_ProvideFacebookCallbackManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallbackManager provideFacebookCallbackManager() {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideFacebookCallbackManager());
  }
}
