/*
 * Draws the bold, centered Persian title used as ReportScreenComposables.reportTitle.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object ReportTitleComposable {
    @Composable
    fun renderContent() {
        // Without fillMaxWidth the text would only wrap its content, so center alignment would
        // have no visible effect on a short title.
        Text(
            text = "گزارش\u200cهای مالی",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
