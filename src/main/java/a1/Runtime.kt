// R8 names of androidx.compose.runtime, as the compiled-form files call them.
package a1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import compose.HiddenApi

typealias Composer = androidx.compose.runtime.Composer
typealias m_2 = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias b2_2<T> = androidx.compose.runtime.MutableState<T>
typealias g5_2<T> = State<T>
typealias z1_2 = MutableIntState
typealias y2_2<T> = ProduceStateScope<T>

/**
 * Runs [content] with [composer] from a plain function: a composable lambda is a
 * (Composer, Int) -> T to the JVM, and changed = 1 makes it run its body.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composeWith(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 1)

/** ComposerKt: the trace calls the compiled code wraps around each body. */
object w_2 {
    fun P(): Boolean = isTraceInProgress()

    fun Y(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)

    fun X() = traceEventEnd()
}

/** ComposablesKt: currentCompositeKeyHash (a = its getter with the composer) and invalidApplier. */
object h_2 {
    fun a(composer: Composer, changed: Int): Int = HiddenApi.currentCompositeKeyHash(composer, changed)

    fun d() = HiddenApi.invalidApplier()
}

/** Updater, a value class over the Composer: its constructor-impl is the composer itself. */
object k5_2 {
    fun a(composer: Composer): Composer = composer

    fun <T, V> b(updater: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(updater).set(value, block)
}

/** CompositionLocalKt: c = CompositionLocalProvider(value, content). */
object h0_2 {
    @Suppress("UNCHECKED_CAST")
    fun c(value: ProvidedValue<*>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { CompositionLocalProvider(value, content as @Composable () -> Unit) }
}

/** ProvidedValue: i = its $stable. */
object b3_2 {
    @JvmField
    val i: Int = HiddenApi.PROVIDED_VALUE_STABLE
}

/** remember(keys) { calculation } with the composer the calling (Composer, Int) -> Unit holds. */
fun <T> remember(vararg keys: Any?, composer: Composer, calculation: () -> T): T =
    composeWith(composer) { androidx.compose.runtime.remember(*keys, calculation = calculation) }
