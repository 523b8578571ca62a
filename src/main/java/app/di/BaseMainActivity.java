/*
 * Injects MainActivity exactly once, builds its component manager lazily on first use, and ties
 * the saved-state holder to the activity's lifetime. The listener added in the constructor calls
 * inject(), which casts the generated component to MainActivityInjector. generatedComponent() and
 * every other caller share the one manager that componentManager() builds under
 * componentManagerLock. onCreate reads the holder only when the application is a
 * GeneratedComponentManager, and onDestroy clears it only if it was set.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import site.lanreria.accountingassistant.MainActivity;

/**
 * Hilt base for MainActivity. It injects the activity as soon as a context is available (before
 * onCreate), keeps the saved-state handle holder of the retained component, and hands Hilt's
 * view-model factory to hiltViewModel(). A FragmentActivity, because BiometricPrompt needs one.
 */
public abstract class BaseMainActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * This stays null when the application is not a GeneratedComponentManager, which is why
   * onDestroy checks it before clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * It is volatile so the double-checked locking in componentManager() lets other threads see a
   * fully built manager without taking the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The flag is set before the inject call, so a repeated or re-entrant inject() skips injection.
   */
  public boolean injected = false;

  public BaseMainActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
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
    if (componentManager == null) {
      // The second null check inside the lock keeps two threads that both saw null from building
      // two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt creates Hilt view models and all other view models
    // fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
