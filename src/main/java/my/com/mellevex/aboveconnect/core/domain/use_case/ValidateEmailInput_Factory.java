/*
 * Dagger factory for the dependency-free ValidateEmailInput. create always returns the single
 * InstanceHolder factory, built on first access, while get delegates to newInstance, which
 * constructs a new ValidateEmailInput each time.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case;

import dagger.internal.Factory;

public final class ValidateEmailInput_Factory implements Factory<ValidateEmailInput> {
  @Override
  public ValidateEmailInput get() {
    return newInstance();
  }

  public static ValidateEmailInput_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateEmailInput newInstance() {
    return new ValidateEmailInput();
  }

  private static final class InstanceHolder {
    static final ValidateEmailInput_Factory INSTANCE = new ValidateEmailInput_Factory();
  }
}
