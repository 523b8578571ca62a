/*
 * Draws the help screen's white, bold, 18-unit title text. invoke forwards to drawHelpTitle, which
 * can skip the group when nothing changed and otherwise emits one Text call inside an optional
 * trace section.
 */
package app.ui.home

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import app.ui.Text
import compose.HiddenApi

/**
 * Title text of the help screen.
 */
object HelpTitleLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        drawHelpTitle(composer, changed)
    }

    fun drawHelpTitle(composer: Composer, changed: Int) {
        // A masked value of 2 with a skipping composer reuses the prior output. For example,
        // changed = 3 gives 3 and redraws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1659840177,
                changed,
                -1,
                "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HelpScreenKt.lambda-1.<anonymous> (HelpScreen.kt:49)"
            )
        }
        // The weight and size are computed before Text so they can be passed as its positional
        // style arguments.
        val style = FontWeight.Bold
        val size = HiddenApi.sp(18)
        Text(
            "راهنما و آموزش",
            null,
            Color.White.value.toLong(),
            null,
            size,
            null,
            style,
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
            1597830,
            0,
            262058
        )
        // This ends the trace started above only under the same check, keeping each start paired
        // with one end.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
