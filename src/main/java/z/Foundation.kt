// R8 names of androidx.compose.foundation, as the compiled-form files call them.
package z

import a1.composeWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

typealias c1_2 = ScrollState

/**
 * ScrollKt: b = horizontalScroll$default, c = rememberScrollState, g = verticalScroll$default
 * (mask bit 1: enabled, bit 2: flingBehavior, bit 3: reverseScrolling take their defaults).
 */
object a1_2 {
    fun b(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.horizontalScroll(
            state,
            if ((mask and 2) != 0) true else enabled,
            if ((mask and 4) != 0) null else flingBehavior,
            if ((mask and 8) != 0) false else reverseScrolling,
        )

    fun c(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState =
        composeWith(composer) { rememberScrollState(if ((default and 1) != 0) 0 else initial) }

    fun g(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.verticalScroll(
            state,
            if ((mask and 2) != 0) true else enabled,
            if ((mask and 4) != 0) null else flingBehavior,
            if ((mask and 8) != 0) false else reverseScrolling,
        )
}

/** BorderStrokeKt: a = BorderStroke(width, color). */
object k_2 {
    fun a(width: Dp, color: Long): BorderStroke = BorderStroke(width, Color(color.toULong()))
}
