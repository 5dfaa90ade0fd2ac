/*
 * Supplies ValidatePasswordMatch, which takes no dependencies, so one shared factory can serve all
 * callers.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case;

import dagger.internal.Factory;

public final class ValidatePasswordMatch_Factory implements Factory<ValidatePasswordMatch> {
  @Override
  public ValidatePasswordMatch get() {
    return newInstance();
  }

  public static ValidatePasswordMatch_Factory create() {
    // InstanceHolder is initialised on first use, so the single factory is created lazily. get
    // still builds a new validator on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ValidatePasswordMatch newInstance() {
    return new ValidatePasswordMatch();
  }

  private static final class InstanceHolder {
    static final ValidatePasswordMatch_Factory INSTANCE = new ValidatePasswordMatch_Factory();
  }
}
