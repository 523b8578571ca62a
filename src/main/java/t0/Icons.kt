// R8 names of androidx.compose.material.icons.automirrored.filled, as the compiled-form files call them.
package t0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** ArrowBackKt. */
object a_2 {
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowBack
}
