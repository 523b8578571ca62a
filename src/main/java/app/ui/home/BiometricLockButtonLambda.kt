/*
 * Draws the inside of a row-scoped retry button: a lock icon, an 8 dp gap, then a text label. The
 * object is itself the lambda, and invoke forwards to drawRetryButton, which may skip, traces, and
 * emits the three children in order.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import app.ui.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Spacer
import app.ui.Text

/**
 * Content of the retry button: an icon, a small gap and the label.
 */
object BiometricLockButtonLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        drawRetryButton(scope, composer, changed)
    }

    fun drawRetryButton(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 16 and the composer is skipping. For example,
        // changed = 16 gives 16, so it may skip, while changed = 17 gives 17 and draws.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            // Returning before traceEventStart means the skip path never needs a matching
            // traceEventEnd.
            return
        }
        if (isTraceInProgress()) {
            // This key equals the one BiometricLockSingletons passes to composableLambdaInstance
            // for this lambda.
            traceEventStart(
                1965218844,
                changed,
                -1,
                "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$BiometricLockScreenKt.lambda-1.<anonymous> (BiometricLockScreen.kt:199)"
            )
        }
        Icon(
            Icons.Default.Lock,
            null,
            null,
            0L,
            composer,
            48,
            12
        )
        Spacer(Modifier.width(8.dp), composer, 6)
        Text(
            "تلاش مجدد",
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            262142
        )
        // This closes the section opened above, behind the same check, so start and end stay
        // paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
