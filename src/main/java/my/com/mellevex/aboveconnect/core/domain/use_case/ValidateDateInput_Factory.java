/*
 * Dagger factory for ValidateDateInput, which takes no dependencies. create returns one shared
 * factory held lazily in InstanceHolder, while get and newInstance build a new ValidateDateInput
 * on every call.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case;

import dagger.internal.Factory;

public final class ValidateDateInput_Factory implements Factory<ValidateDateInput> {
  @Override
  public ValidateDateInput get() {
    return newInstance();
  }

  public static ValidateDateInput_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateDateInput newInstance() {
    return new ValidateDateInput();
  }

  private static final class InstanceHolder {
    static final ValidateDateInput_Factory INSTANCE = new ValidateDateInput_Factory();
  }
}
