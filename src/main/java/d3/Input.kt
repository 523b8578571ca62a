// R8 names of androidx.compose.ui.text.input, as the compiled-form files call them.
package d3

import androidx.compose.ui.text.input.KeyboardType

/** KeyboardType: b = its companion (getters called under their R8 names in the calling package). */
object a0_2 {
    @JvmField
    val b = KeyboardType.Companion
}
