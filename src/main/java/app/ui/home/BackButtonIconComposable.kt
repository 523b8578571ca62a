/*
 * Draws the white back-arrow icon used as ReportScreenComposables.backButtonIcon, with a Persian
 * content description for accessibility services.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object BackButtonIconComposable {
    @Composable
    fun renderContent() {
        // The auto-mirrored arrow flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "بازگشت",
            tint = Color.White
        )
    }
}
