/*
 * Draws the white refresh icon used as ReportScreenComposables.refreshButtonLabel, with a Persian
 * content description.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object RefreshButtonLabelComposable {
    @Composable
    fun renderContent() {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "به\u200cروزرسانی",
            tint = Color.White
        )
    }
}
