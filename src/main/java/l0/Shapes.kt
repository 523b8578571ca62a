// R8 names of androidx.compose.foundation.shape, as the compiled-form files call them.
package l0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShapeKt: c = RoundedCornerShape(size). */
object g_2 {
    fun c(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
