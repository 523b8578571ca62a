// Library members the compiled-form files of this package call under their R8 names, on the real types
// (and Text, Icon, Spacer called with compiled-form arguments under their real names).
package app.ui.home

import a1.composeWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import app.ui.h3_2
import app.ui.q9_2

// Composer
fun Composer.b(): Boolean = skipping
fun Composer.f() = skipToGroupEnd()
fun Composer.G(key: Int) = startReplaceGroup(key)
fun Composer.i() = endReplaceGroup()
fun Composer.R(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.U() = endMovableGroup()
fun Composer.t(): Any? = rememberedValue()
fun Composer.M(value: Any?) = updateRememberedValue(value)
fun Composer.F(value: Any?): Boolean = changed(value)
fun Composer.u(value: Any?): Boolean = changedInstance(value)
fun Composer.y(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.J(): Applier<*>? = applier
fun Composer.C() = startReusableNode()
fun Composer.H(): Boolean = inserting
fun <T> Composer.a(factory: () -> T) = createNode(factory)
fun Composer.d() = useNode()
fun Composer.A() = endNode()
fun <V, T> Composer.p(value: V, block: T.(V) -> Unit) = apply(value, block)
val Composer.Companion.a: Composer.Companion get() = this
fun Composer.Companion.a(): Any = Empty

// kotlin.Unit.INSTANCE
val Unit.a: Unit get() = this

// MaterialTheme: a = colorScheme, e = typography, read with the composer given
fun MaterialTheme.a(composer: Composer, changed: Int): ColorScheme = composeWith(composer) { colorScheme }
fun MaterialTheme.e(composer: Composer, changed: Int): Typography = composeWith(composer) { typography }

// ColorScheme getters, as the packed long the compiled calls pass
fun ColorScheme.E(): Long = onSurfaceVariant.value.toLong()
fun ColorScheme.K(): Long = outlineVariant.value.toLong()
fun ColorScheme.L(): Long = primary.value.toLong()
fun ColorScheme.U(): Long = surface.value.toLong()

// Typography getters
fun Typography.c(): TextStyle = bodyMedium
fun Typography.e(): TextStyle = bodySmall
fun Typography.A(): TextStyle = titleMedium
fun Typography.C(): TextStyle = titleSmall

// CardDefaults: b = cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
fun CardDefaults.b(
    containerColor: Long,
    contentColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long,
    composer: Composer,
    changed: Int,
    default: Int,
): CardColors = composeWith(composer) {
    val container = if ((default and 1) != 0) Color.Unspecified else Color(containerColor.toULong())
    val content = if ((default and 2) != 0) contentColorFor(container) else Color(contentColor.toULong())
    cardColors(
        containerColor = container,
        contentColor = content,
        disabledContainerColor = if ((default and 4) != 0) Color.Unspecified else Color(disabledContainerColor.toULong()),
        // the library's DisabledAlpha
        disabledContentColor = if ((default and 8) != 0) content.copy(alpha = 0.38f) else Color(disabledContentColor.toULong()),
    )
}

// Color companion getters, as the packed long the compiled calls pass
fun Color.Companion.c(): Long = Gray.value.toLong()
fun Color.Companion.e(): Long = Red.value.toLong()
fun Color.Companion.h(): Long = White.value.toLong()

// Alignment companion getters
fun Alignment.Companion.e(): Alignment = Center
fun Alignment.Companion.g(): Alignment.Horizontal = CenterHorizontally
fun Alignment.Companion.i(): Alignment.Vertical = CenterVertically
fun Alignment.Companion.k(): Alignment.Horizontal = Start
fun Alignment.Companion.l(): Alignment.Vertical = Top
fun Alignment.Companion.o(): Alignment = TopStart

// Arrangement getters
fun Arrangement.d(): Arrangement.HorizontalOrVertical = SpaceBetween
fun Arrangement.f(): Arrangement.Vertical = Top
fun Arrangement.m(space: Dp): Arrangement.HorizontalOrVertical = spacedBy(space)

fun TextAlign.Companion.a(): TextAlign = Center
fun TextAlign.Companion.e(): TextAlign = Right
fun FontWeight.Companion.a(): FontWeight = Bold
fun KeyboardType.Companion.d(): KeyboardType = Number

// Icons: a = Default (the filled set)
fun Icons.a(): Icons.Filled = Icons.Default

// ProvidableCompositionLocal: d = provides
fun <T> ProvidableCompositionLocal<T>.d(value: T): ProvidedValue<T> = provides(value)

// DrawerState: g = close
suspend fun DrawerState.g() = close()

// Text, Icon and Spacer called with compiled-form arguments under their real names: the explicit
// material3 and foundation imports do not fit these arguments, so the calls come to these.
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    autoSize: TextAutoSize?,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = q9_2.g(
    text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    h3_2.d(imageVector, contentDescription, modifier, tint, composer, changed, default)

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = f0.s0_2.a(modifier, composer, changed)
