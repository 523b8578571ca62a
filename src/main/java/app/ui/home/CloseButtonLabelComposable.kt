/*
 * Draws the fixed Persian close label that ReportScreenComposables.closeButtonLabel shows inside a
 * button's row.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CloseButtonLabelComposable {
    @Composable
    fun renderContent(textButtonScope: RowScope) {
        Text(
            text = "بستن"
        )
    }
}
