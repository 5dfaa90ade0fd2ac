/*
 * Dagger factory for ValidateStandardInput, which needs no inputs. create returns the single
 * factory held in InstanceHolder and built on first use, and get forwards to newInstance, which
 * creates a new ValidateStandardInput every time.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case;

import dagger.internal.Factory;

public final class ValidateStandardInput_Factory implements Factory<ValidateStandardInput> {
  @Override
  public ValidateStandardInput get() {
    return newInstance();
  }

  public static ValidateStandardInput_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateStandardInput newInstance() {
    return new ValidateStandardInput();
  }

  private static final class InstanceHolder {
    static final ValidateStandardInput_Factory INSTANCE = new ValidateStandardInput_Factory();
  }
}
