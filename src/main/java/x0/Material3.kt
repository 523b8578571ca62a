// R8 name of androidx.compose.material3.CardDefaults, as the compiled-form files call it.
package x0

import androidx.compose.material3.CardDefaults
import compose.HiddenApi

/** CardDefaults: a = the object (cardColors is called under its R8 name in the calling package), b = its $stable. */
object s0_2 {
    @JvmField
    val a = CardDefaults

    @JvmField
    val b: Int = HiddenApi.CARD_DEFAULTS_STABLE
}
