/*
 * Application base that owns the root dependency graph. componentManager builds the graph lazily
 * through DaggerAppComponent, and onCreate injects the app through AppInjector before
 * Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import site.lanreria.accountingassistant.AccountingApp;

public abstract class BaseAccountingApp extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  /**
   * ApplicationComponentManager calls this supplier when the component is first requested and
   * keeps the result, so the root graph is built once per process.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(BaseAccountingApp.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a second call does nothing, even one made during
      // injection.
      injected = true;
      ((AppInjector) generatedComponent()).inject(UnsafeCasts.<AccountingApp>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
