/*
 * Draws the help screen's back icon as a composable lambda object. invoke forwards to
 * drawBackButton, which can skip the group and otherwise wraps one white, auto-mirrored arrow in
 * an optional trace section.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color
import app.ui.Icon

/**
 * Back icon of the help screen.
 */
object HelpBackButtonLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        drawBackButton(composer, changed)
    }

    fun drawBackButton(composer: Composer, changed: Int) {
        // Masks with 3 rather than 17, since there is no scope parameter. changed = 2 gives 2 and
        // may skip, while changed = 3 gives 3 and always draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1246149103,
                changed,
                -1,
                "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HelpScreenKt.lambda-2.<anonymous> (HelpScreen.kt:64)"
            )
        }
        // Color.White's packed value is converted to Long to fill the color argument.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "بازگشت",
            null,
            Color.White.value.toLong(),
            composer,
            3120,
            4
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
