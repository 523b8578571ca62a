/*
 * Renders a fixed label followed by the total as formatted by AmountFormatter, as one Text usable
 * as a composable content lambda.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import reports.AmountFormatter
import app.ui.Text

class TotalPaidLabel(
    private val total: Long
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        Text(text = "\u062c\u0645\u0639 \u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647: ${AmountFormatter.format(total)}", composer = composer)
    }

}
