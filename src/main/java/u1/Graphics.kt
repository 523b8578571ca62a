// R8 names of androidx.compose.ui.graphics, as the compiled-form files call them.
package u1

import androidx.compose.ui.graphics.Color

/** Color: b = its companion (getters called under their R8 names in the calling package). */
object n1_2 {
    @JvmField
    val b = Color.Companion
}

/** ColorKt: d = Color(argb), as the packed long the compiled calls pass. */
object o1_2 {
    fun d(color: Long): Long = Color(color).value.toLong()
}
