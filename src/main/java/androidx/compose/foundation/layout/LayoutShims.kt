// R8 names of foundation-layout classes that kept their package, as the compiled-form files call them.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.HiddenApi

/** BoxScopeInstance. */
object a_2 {
    @JvmField
    val a: BoxScope = HiddenApi.BOX_SCOPE
}

/** PaddingKt: h = padding(values), i = padding(all), j = padding(horizontal, vertical), k = its $default. */
object d_2 {
    fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    fun i(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    fun j(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    fun k(modifier: Modifier, horizontal: Float, vertical: Dp, mask: Int, marker: Any?): Modifier = modifier.padding(
        horizontal = if ((mask and 1) != 0) 0.dp else Dp(horizontal),
        vertical = if ((mask and 2) != 0) 0.dp else vertical,
    )
}

/** SizeKt: f = fillMaxSize$default, h = fillMaxWidth$default, i = height, t = width. */
object e_2 {
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if ((mask and 1) != 0) 1f else fraction)

    fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if ((mask and 1) != 0) 1f else fraction)

    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    fun t(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}
