/*
 * Connects MainActivity to Hilt. The constructor hooks a context-available listener that runs
 * inject. inject fetches the activity component from componentManager, which builds its
 * ActivityComponentManager lazily. onCreate then pulls the saved-state holder from the same
 * manager, and onDestroy releases it. An injected flag allows only one injection, and
 * getDefaultViewModelProviderFactory wraps the base factory so this activity's view models are
 * created through Hilt.
 */
package tw.selnevio.mazu.android.activity.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evvitec.baselib.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity: injects it through ActivityC as soon as its context is available, and
 * gives its view models Hilt's factory.
 */
public abstract class Hilt_MainActivity<V extends ViewBinding> extends BaseActivity<V>
    implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate, which is why onDestroy guards against null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the double-checked creation below hands other threads a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second context callback from injecting the fields again.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Dispatched inside super.onCreate, so fields are injected before the subclass code that runs
    // after that call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * After a configuration change the retained holder has lost its extras; this activity's extras
   * are handed to it again.
   */
  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comes after super.onCreate, which has already created the component manager through inject.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once the manager is set, the lock is not taken, and the re-check
    // under the lock keeps creation to one instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is raised before the injector runs, so re-entry during injection is a no-op.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory becomes the delegate for view models that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
