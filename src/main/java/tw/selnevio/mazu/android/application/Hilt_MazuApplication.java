/*
 * Connects MazuApplication to Hilt. The ComponentSupplier builds the root component only when
 * componentManager is first asked for it. onCreate injects before it calls super.onCreate, so
 * MainApplication's onCreate already sees the injected fields. The injected flag keeps
 * hiltInternalInject to a single run, even if a subclass or an earlier caller invokes it again.
 */
package tw.selnevio.mazu.android.application;

import androidx.annotation.CallSuper;

import com.evvitec.baselib.application.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MazuApplication: holds the root component SingletonC, built by Dagger on first use,
 * and injects the application in onCreate.
 */
public abstract class Hilt_MazuApplication extends MainApplication
    implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // ApplicationContextModule gives this application object to the graph as its application
          // context.
          return DaggerMazuApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MazuApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag is set before injecting, so a nested call during injection returns immediately.
    if (!injected) {
      injected = true;
      ((MazuApplication_GeneratedInjector) generatedComponent())
          .injectMazuApplication(UnsafeCasts.<MazuApplication>unsafeCast(this));
    }
  }
}
