/*
 * Dagger factory for ValidateListInput, which has no dependencies. create hands out one shared
 * factory from InstanceHolder, created lazily, while get and newInstance return a new
 * ValidateListInput per call.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case;

import dagger.internal.Factory;

public final class ValidateListInput_Factory implements Factory<ValidateListInput> {
  @Override
  public ValidateListInput get() {
    return newInstance();
  }

  public static ValidateListInput_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateListInput newInstance() {
    return new ValidateListInput();
  }

  private static final class InstanceHolder {
    static final ValidateListInput_Factory INSTANCE = new ValidateListInput_Factory();
  }
}
