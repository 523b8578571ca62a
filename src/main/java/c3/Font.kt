// R8 names of androidx.compose.ui.text.font, as the compiled-form files call them.
package c3

import androidx.compose.ui.text.font.FontWeight

/** FontWeight: i = its companion (getters called under their R8 names in the calling package). */
object a0_2 {
    @JvmField
    val i = FontWeight.Companion
}
