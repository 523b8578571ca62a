// R8 names of androidx.compose.ui, as the compiled-form files call them.
package n1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.HiddenApi

/** Modifier: a_5 = its companion, the empty Modifier. */
object m_2 {
    @JvmField
    val a_5 = Modifier
}

/** Alignment: a = its companion (the getters are called under their R8 names in the calling package). */
object e_2 {
    @JvmField
    val a = Alignment.Companion
}

/** ComposedModifierKt: e = materializeModifier. */
object k_2 {
    fun e(composer: Composer, modifier: Modifier): Modifier = HiddenApi.materializeModifier(composer, modifier)
}
