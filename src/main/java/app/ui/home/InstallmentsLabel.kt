/*
 * Renders a fixed label followed by the given count as one Text, usable as a composable content
 * lambda.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import app.ui.Text

class InstallmentsLabel(
    private val count: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Text(
            text = "\u06a9\u0644 \u0627\u0642\u0633\u0627\u0637: $count", composer = composer
        )
    }
}
