/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create always hands back one shared instance
 * kept in a nested holder class, and get() returns the boxed true result.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation;

import dagger.internal.Factory;

public final class OrganiserViewAdmissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganiserViewAdmissionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganiserViewAdmissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on first access, so the singleton is created lazily without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final OrganiserViewAdmissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganiserViewAdmissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
