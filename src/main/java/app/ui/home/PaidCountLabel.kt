/*
 * Renders a fixed label and the given count as one Text, passed where a composable content lambda
 * is expected.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import app.ui.Text

class PaidCountLabel(
    private val count: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Text(
            text = "\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647: $count", composer = composer
        )
    }

}
