// R8 names of androidx.compose.ui.platform, as the compiled-form files call them.
package o2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** CompositionLocalsKt: k = LocalLayoutDirection. */
object i1_2 {
    fun k(): ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
