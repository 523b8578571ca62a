/*
 * Draws the fixed Persian repeat-password label used by
 * RegisterScreenComposables.repeatPasswordLabel.
 */
package app.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RegisterRepeatPasswordLabelComposable {
    @Composable
    fun renderContent() {
        Text(
            text = "تکرار رمز عبور"
        )
    }
}
