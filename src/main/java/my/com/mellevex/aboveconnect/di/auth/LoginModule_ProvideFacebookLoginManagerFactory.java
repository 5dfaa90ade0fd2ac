/*
 * Supplies the Facebook LoginManager. get() forwards to LoginModule's provider method on each
 * call, so any sharing of one LoginManager is up to the module or a scope.
 */
package my.com.mellevex.aboveconnect.di.auth;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideFacebookLoginManagerFactory implements Factory<LoginManager> {
  @Override
  public LoginManager get() {
    return provideFacebookLoginManager();
  }

  private static final class InstanceHolder {
    static final LoginModule_ProvideFacebookLoginManagerFactory INSTANCE = new LoginModule_ProvideFacebookLoginManagerFactory();
  }

  public static LoginModule_ProvideFacebookLoginManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module throws NullPointerException here rather than being injected.
   */
  public static LoginManager provideFacebookLoginManager() {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideFacebookLoginManager());
  }
}
