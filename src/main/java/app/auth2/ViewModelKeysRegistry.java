/*
 * Mirrors ViewModelKeysModule: a static key-set method in Hilt's activity-retained component that
 * always returns true.
 */
package app.auth2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeysRegistry {

    @HiltViewModelMap.KeySet
    public static boolean isKeySetEnabled() {
        return true;
    }

}
