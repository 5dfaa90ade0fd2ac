package my.com.mellevex.aboveconnect;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application; it owns the singleton component.
 */
public abstract class Hilt_AboveConnectApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Builds the component on the first generatedComponent() call and keeps it for the process.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAboveConnectApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AboveConnectApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Injects before super.onCreate(), so the subclass's onCreate already sees its fields.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe: AboveConnectApplication is the only subclass.
      ((AboveConnectApplication_GeneratedInjector) generatedComponent()).injectAboveConnectApplication(UnsafeCasts.<AboveConnectApplication>unsafeCast(this));
    }
  }
}
