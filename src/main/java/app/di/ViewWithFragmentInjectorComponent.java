/*
 * Declares the view-scoped component type for views created under a fragment.
 * ViewWithFragmentComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewWithFragmentInjectorComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
