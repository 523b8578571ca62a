// R8 names of androidx.compose.ui.unit, as the compiled-form files call them.
package k3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import compose.HiddenApi

typealias t_2 = LayoutDirection

/** Dp: l = its constructor (value.dp). */
object h_2 {
    fun l(value: Float): Dp = Dp(value)

    fun l(value: Int): Dp = Dp(value.toFloat())
}

/** TextUnitKt: f = value.sp, in the packed long form the compiled calls pass. */
object w_2 {
    fun f(value: Int): Long = HiddenApi.sp(value)
}
