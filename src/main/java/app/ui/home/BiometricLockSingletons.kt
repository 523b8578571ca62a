package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda singletons used by the biometric lock screen.
 */
internal object BiometricLockSingletons {
    /**
     * The key 1965218844 must match the one BiometricLockButtonLambda passes to traceEventStart.
     */
    @Suppress("UNCHECKED_CAST")
    val biometricLockContent: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(1965218844, false, BiometricLockButtonLambda)::invoke
}
