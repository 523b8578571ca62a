/*
 * Draws the filled email icon used as LoginScreenComposables.emailIcon.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object LoginEmailIconComposable {
    @Composable
    fun renderContent() {
        // A null description makes accessibility services skip the icon.
        Icon(
            imageVector = Icons.Filled.Email,
            contentDescription = null
        )
    }
}
