// R8 names of androidx.compose.foundation.layout, as the compiled-form files call them.
package f0

import a1.composeWith
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import compose.HiddenApi

typealias g0_2 = PaddingValues
typealias i_2 = ColumnScope
typealias p0_2 = RowScope

/** Arrangement: a = the object (its getters are called under their R8 names in the calling package). */
object b_2 {
    @JvmField
    val a = Arrangement
}

/** BoxKt: g = maybeCachedBoxMeasurePolicy. */
object d_2 {
    fun g(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        HiddenApi.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** ColumnKt: a = columnMeasurePolicy. */
object g_2 {
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        HiddenApi.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
}

/** ColumnScopeInstance. */
object j_2 {
    @JvmField
    val a: ColumnScope = HiddenApi.COLUMN_SCOPE
}

/** RowKt: b = rowMeasurePolicy. */
object n0_2 {
    fun b(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        HiddenApi.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)
}

/** RowScopeInstance. */
object q0_2 {
    @JvmField
    val a: RowScope = HiddenApi.ROW_SCOPE
}

/** SpacerKt: a = Spacer(modifier). */
object s0_2 {
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { Spacer(modifier) }
}
