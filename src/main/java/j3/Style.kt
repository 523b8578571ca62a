// R8 names of androidx.compose.ui.text.style, as the compiled-form files call them.
package j3

import androidx.compose.ui.text.style.TextAlign

/** TextAlign: b = its companion (getters called under their R8 names in the calling package), h = box-impl. */
object j_2 {
    @JvmField
    val b = TextAlign.Companion

    fun h(value: TextAlign): TextAlign? = value
}
