/*
 * Wraps the help title and back icon objects as composable lambdas under keys matching their own
 * trace keys.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda singletons used by the help screen.
 */
internal object HelpScreenSingletons {
    /**
     * The cast exposes the wrapper as a plain (Composer, Int) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    val helpScreenTitleContent =
        composableLambdaInstance(-1659840177, false, HelpTitleLambda) as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val helpScreenBackContent =
        composableLambdaInstance(1246149103, false, HelpBackButtonLambda) as (Composer, Int) -> Unit
}
