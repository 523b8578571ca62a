/*
 * Declares the view-scoped component type that ViewComponentImpl extends, for views tied directly
 * to an activity.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewInjectorComponent implements ViewComponent, GeneratedComponent {
}
