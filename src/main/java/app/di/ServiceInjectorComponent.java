/*
 * Declares the service-scoped component type that ServiceComponentImpl extends. It adds no entry
 * points of its own.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class ServiceInjectorComponent implements ServiceComponent, GeneratedComponent {
}
