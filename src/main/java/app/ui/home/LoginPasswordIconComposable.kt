/*
 * Draws the filled lock icon used as LoginScreenComposables.passwordIcon.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object LoginPasswordIconComposable {
    @Composable
    fun renderContent() {
        // A null description makes accessibility services skip the icon.
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null
        )
    }
}
