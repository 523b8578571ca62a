/*
 * Wraps content in Material 3 with a light color scheme whose primary is the same purple as the
 * help screen's top bar. Other roles keep their defaults.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Material 3 theme in the app's purple. */
@Composable
fun accountingappTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Color(0xFF661FFF)),
        content = content
    )
}
