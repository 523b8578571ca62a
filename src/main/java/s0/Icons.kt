// R8 names of androidx.compose.material.icons, as the compiled-form files call them.
package s0

import androidx.compose.material.icons.Icons

/** Icons.AutoMirrored.Filled. */
object a_2 {
    @JvmField
    val a = Icons.AutoMirrored.Filled
}

/** Icons: a = the object (getDefault is called under its R8 name in the calling package). */
object b_2 {
    @JvmField
    val a = Icons
}
