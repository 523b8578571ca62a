// The material3 composables (and Spacer) as the compiled-form files call them: each is a plain function
// that runs the real one with the composer it is given; a parameter whose bit is set in the default mask
// takes the real default, as in the compiled call, and a colour or text unit comes as its packed long.
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import compose.HiddenApi
import compose.composeWith

/**
 * Tests one bit of a default mask; bit n belongs to the wrapper's parameter at index n, counting
 * from 0. Example: a mask of 6 (binary 110) makes has(1) and has(2) true and has(0) false, so in
 * Text the modifier and colour take their defaults while the text is always used.
 */
private fun Int.has(bit: Int): Boolean = (this and (1 shl bit)) != 0

/** A Color from the packed long the compiled calls pass. */
private fun colorOf(raw: Long) = Color(raw.toULong())

/** A TextUnit from its packed long: the unit type in bits 32-39, the Float value in the low 32 bits. */
private fun textUnitOf(raw: Long) = TextUnit(Float.fromBits(raw.toInt()), TextUnitType(raw and 0xFF_0000_0000L))

/** The one of [values] whose Int is [raw] (a value class over an Int hashes as that Int). */
private fun <T> valueOf(raw: Int, vararg values: T): T = values.first { it.hashCode() == raw }

/** Text(text) run with the composer a plain (Composer, Int) -> Unit holds. */
fun Text(text: String, composer: Composer) = composeWith(composer) { androidx.compose.material3.Text(text) }

/** TextButton(onClick, content) run with the composer a plain (Composer, Int) -> Unit holds. */
@Suppress("UNCHECKED_CAST")
fun TextButton(onClick: () -> Unit, content: (RowScope, Composer, Int) -> Unit, composer: Composer) =
    composeWith(composer) { androidx.compose.material3.TextButton(onClick, content = content as @Composable RowScope.() -> Unit) }

/** Text(String, ...) with TextAutoSize (material3 1.4). */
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
) = composeWith(composer) {
    // Each argument is the library default when its bit is set, or otherwise the passed value
    // converted from its raw form. A parameter unwrapped with !! throws NullPointerException if it
    // is null while its bit is clear. Example: default = 0x10 uses TextUnit.Unspecified for
    // fontSize, converts color, letterSpacing and lineHeight from their longs, and requires a
    // non-null modifier and style.
    androidx.compose.material3.Text(
        text = text,
        modifier = if (default.has(1)) Modifier else modifier!!,
        color = if (default.has(2)) Color.Unspecified else colorOf(color),
        autoSize = if (default.has(3)) null else autoSize,
        fontSize = if (default.has(4)) TextUnit.Unspecified else textUnitOf(fontSize),
        fontStyle = if (default.has(5)) null else fontStyle,
        fontWeight = if (default.has(6)) null else fontWeight,
        fontFamily = if (default.has(7)) null else fontFamily,
        letterSpacing = if (default.has(8)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textDecoration = if (default.has(9)) null else textDecoration,
        textAlign = if (default.has(10)) null else textAlign,
        lineHeight = if (default.has(11)) TextUnit.Unspecified else textUnitOf(lineHeight),
        overflow = if (default.has(12)) {
            // With bit 12 set the raw overflow Int is never inspected, so any value is accepted,
            // even one that matches no TextOverflow.
            TextOverflow.Clip
        } else {
            // The Int is matched against these five through hashCode, and first throws
            // NoSuchElementException when none of them matches. A TextOverflow missing from this
            // list cannot be passed.
            valueOf(overflow, TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
        },
        softWrap = if (default.has(13)) true else softWrap,
        maxLines = if (default.has(14)) Int.MAX_VALUE else maxLines,
        minLines = if (default.has(15)) 1 else minLines,
        onTextLayout = if (default.has(16)) null else onTextLayout,
        style = if (default.has(17)) LocalTextStyle.current else style!!,
    )
}

/** Icon(ImageVector, ...). */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    composeWith(composer) {
        // The arguments here are a Modifier and a Color with no composer, so this resolves to the
        // material3 Icon and not back to this wrapper. Bits 0 and 1 are never read: the vector and
        // the description, even a null one, always pass through.
        Icon(
            imageVector,
            contentDescription,
            if (default.has(2)) Modifier else modifier!!,
            if (default.has(3)) LocalContentColor.current else colorOf(tint),
        )
    }

/** The indeterminate CircularProgressIndicator with a track gap. */
@OptIn(ExperimentalMaterial3Api::class)
fun CircularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, default: Int) =
    composeWith(composer) {
        // Modifier is bit 0 here because it is this wrapper's first parameter. Stroke width and
        // gap arrive as plain Floats and are rewrapped with Dp, so 4f becomes 4.dp.
        CircularProgressIndicator(
            modifier = if (default.has(0)) Modifier else modifier!!,
            color = if (default.has(1)) ProgressIndicatorDefaults.circularColor else colorOf(color),
            strokeWidth = if (default.has(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
            trackColor = if (default.has(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else colorOf(trackColor),
            strokeCap = if (default.has(4)) {
                // With bit 4 set the raw strokeCap Int is never inspected.
                ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            } else {
                // StrokeCap wraps an Int, so valueOf returns the cap whose wrapped Int equals
                // strokeCap; any other Int throws NoSuchElementException.
                valueOf(strokeCap, StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)
            },
            gapSize = if (default.has(5)) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize),
        )
    }

/**
 * Label is required and carries no default. Bits 5 to 11 cover the icons, shape, colours,
 * elevation, border and interaction source. The (Composer, Int) lambdas are handed over through
 * unchecked casts, so their shape is not checked here.
 */
@Suppress("UNCHECKED_CAST")
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: (Composer, Int) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    leadingIcon: ((Composer, Int) -> Unit)?,
    trailingIcon: ((Composer, Int) -> Unit)?,
    shape: Shape?,
    colors: SelectableChipColors?,
    elevation: SelectableChipElevation?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composeWith(composer) {
    // This is resolved before the call because the default border is built from it. Example: with
    // bit 4 set and selected true the border is filterChipBorder(true, true); with an explicit
    // enabled of false it is filterChipBorder(false, true).
    val chipEnabled = if (default.has(4)) true else enabled
    // Shape and colours need non-null values when their bits are clear. Elevation, border and
    // interaction source carry no !!, so a null passed with a clear bit reaches FilterChip as
    // null.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label as @Composable () -> Unit,
        modifier = if (default.has(3)) Modifier else modifier!!,
        enabled = chipEnabled,
        leadingIcon = if (default.has(5)) null else leadingIcon as (@Composable () -> Unit)?,
        trailingIcon = if (default.has(6)) null else trailingIcon as (@Composable () -> Unit)?,
        shape = if (default.has(7)) FilterChipDefaults.shape else shape!!,
        colors = if (default.has(8)) FilterChipDefaults.filterChipColors() else colors!!,
        elevation = if (default.has(9)) FilterChipDefaults.filterChipElevation() else elevation,
        border = if (default.has(10)) FilterChipDefaults.filterChipBorder(chipEnabled, selected) else border,
        interactionSource = if (default.has(11)) null else interactionSource,
    )
}

/**
 * Offset arrives as one packed Long and the two elevations as plain Floats. The content function
 * is cast to a composable ColumnScope lambda.
 */
@Suppress("UNCHECKED_CAST")
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    offset: Long,
    scrollState: ScrollState?,
    properties: androidx.compose.ui.window.PopupProperties?,
    shape: Shape?,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: (ColumnScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composeWith(composer) {
    // Bit 3 gives a zero offset; otherwise DpOffset is rebuilt from the packed Long. Bit 4 creates
    // a remembered scroll state inside this call, so a caller that must read or drive the scroll
    // position passes its own state with the bit clear. The elevations are rewrapped with Dp, so
    // 3f becomes 3.dp.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = if (default.has(2)) Modifier else modifier!!,
        offset = if (default.has(3)) DpOffset(0.dp, 0.dp) else DpOffset(offset),
        scrollState = if (default.has(4)) rememberScrollState() else scrollState!!,
        properties = if (default.has(5)) HiddenApi.defaultMenuProperties() else properties!!,
        shape = if (default.has(6)) MenuDefaults.shape else shape!!,
        containerColor = if (default.has(7)) MenuDefaults.containerColor else colorOf(containerColor),
        tonalElevation = if (default.has(8)) MenuDefaults.TonalElevation else Dp(tonalElevation),
        shadowElevation = if (default.has(9)) MenuDefaults.ShadowElevation else Dp(shadowElevation),
        border = if (default.has(10)) null else border,
        content = content as @Composable ColumnScope.() -> Unit,
    )
}

/**
 * onClick is bit 0 and is always used, modifier through interactionSource are bits 1 to 8, and
 * content is required and has no bit.
 */
@Suppress("UNCHECKED_CAST")
fun Button(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: (RowScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer) {
    // Shape, colours and content padding need non-null values when their bits are clear.
    // Elevation, border and interaction source may be null. With bit 5 set the elevation is
    // ButtonDefaults.buttonElevation(), and with the bit clear a null elevation reaches Button as
    // null.
    Button(
        onClick = onClick,
        modifier = if (default.has(1)) Modifier else modifier!!,
        enabled = if (default.has(2)) true else enabled,
        shape = if (default.has(3)) ButtonDefaults.shape else shape!!,
        colors = if (default.has(4)) ButtonDefaults.buttonColors() else colors!!,
        elevation = if (default.has(5)) ButtonDefaults.buttonElevation() else elevation,
        border = if (default.has(6)) null else border,
        contentPadding = if (default.has(7)) ButtonDefaults.ContentPadding else contentPadding!!,
        interactionSource = if (default.has(8)) null else interactionSource,
        content = content as @Composable RowScope.() -> Unit,
    )
}

/**
 * Uses the same parameter order and bit numbers as Button, so a mask built for one also fits the
 * other.
 */
@Suppress("UNCHECKED_CAST")
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: (RowScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer) {
    // Differs from Button only in its defaults: textShape, textButtonColors,
    // TextButtonContentPadding, and a null elevation when bit 5 is set. The fully qualified name
    // makes the material3 function the one that is called.
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = if (default.has(1)) Modifier else modifier!!,
        enabled = if (default.has(2)) true else enabled,
        shape = if (default.has(3)) ButtonDefaults.textShape else shape!!,
        colors = if (default.has(4)) ButtonDefaults.textButtonColors() else colors!!,
        elevation = if (default.has(5)) null else elevation,
        border = if (default.has(6)) null else border,
        contentPadding = if (default.has(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
        interactionSource = if (default.has(8)) null else interactionSource,
        content = content as @Composable RowScope.() -> Unit,
    )
}

/** OutlinedTextField(String, ...). */
@Suppress("UNCHECKED_CAST")
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: ((Composer, Int) -> Unit)?,
    placeholder: ((Composer, Int) -> Unit)?,
    leadingIcon: ((Composer, Int) -> Unit)?,
    trailingIcon: ((Composer, Int) -> Unit)?,
    prefix: ((Composer, Int) -> Unit)?,
    suffix: ((Composer, Int) -> Unit)?,
    supportingText: ((Composer, Int) -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource?,
    shape: Shape?,
    colors: TextFieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int,
) = composeWith(composer) {
    // This is resolved first because the maxLines default depends on it. With bits 17 and 18 both
    // set the field is multi-line with maxLines Int.MAX_VALUE. With bit 17 clear, singleLine true
    // and bit 18 set, maxLines becomes 1.
    val oneLine = if (default.has(17)) false else singleLine
    // Parameters value through colors take bits 0 to 22, and value and onValueChange are never
    // defaulted. The seven slot lambdas, label through supportingText, may be null with their bit
    // clear. Modifier, textStyle, visualTransformation, the keyboard options and actions, shape
    // and colours must be non-null then.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (default.has(2)) Modifier else modifier!!,
        enabled = if (default.has(3)) true else enabled,
        readOnly = if (default.has(4)) false else readOnly,
        textStyle = if (default.has(5)) LocalTextStyle.current else textStyle!!,
        label = if (default.has(6)) null else label as (@Composable () -> Unit)?,
        placeholder = if (default.has(7)) null else placeholder as (@Composable () -> Unit)?,
        leadingIcon = if (default.has(8)) null else leadingIcon as (@Composable () -> Unit)?,
        trailingIcon = if (default.has(9)) null else trailingIcon as (@Composable () -> Unit)?,
        prefix = if (default.has(10)) null else prefix as (@Composable () -> Unit)?,
        suffix = if (default.has(11)) null else suffix as (@Composable () -> Unit)?,
        supportingText = if (default.has(12)) null else supportingText as (@Composable () -> Unit)?,
        isError = if (default.has(13)) false else isError,
        visualTransformation = if (default.has(14)) VisualTransformation.None else visualTransformation!!,
        keyboardOptions = if (default.has(15)) KeyboardOptions.Default else keyboardOptions!!,
        keyboardActions = if (default.has(16)) KeyboardActions.Default else keyboardActions!!,
        singleLine = oneLine,
        maxLines = if (default.has(18)) (if (oneLine) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (default.has(19)) 1 else minLines,
        interactionSource = if (default.has(20)) null else interactionSource,
        shape = if (default.has(21)) OutlinedTextFieldDefaults.shape else shape!!,
        colors = if (default.has(22)) OutlinedTextFieldDefaults.colors() else colors!!,
    )
}

/**
 * With no onClick, modifier is bit 0. Unlike in Button, elevation must be non-null when bit 3 is
 * clear.
 */
@Suppress("UNCHECKED_CAST")
fun Card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: (ColumnScope, Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int) =
    composeWith(composer) {
        // Border is the only nullable override: a set bit 4 or a null border both draw none.
        // Example: default = 14 (bits 1 to 3) keeps the caller's modifier and takes the
        // CardDefaults shape, colours and elevation.
        Card(
            modifier = if (default.has(0)) Modifier else modifier!!,
            shape = if (default.has(1)) CardDefaults.shape else shape!!,
            colors = if (default.has(2)) CardDefaults.cardColors() else colors!!,
            elevation = if (default.has(3)) CardDefaults.cardElevation() else elevation!!,
            border = if (default.has(4)) null else border,
            content = content as @Composable ColumnScope.() -> Unit,
        )
    }

/**
 * Uses the same bit order as Card.
 */
@Suppress("UNCHECKED_CAST")
fun OutlinedCard(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: (ColumnScope, Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int) =
    composeWith(composer) {
        // Unlike Card, the default border is outlinedCardBorder() and an explicit border must be
        // non-null. A null border with bit 4 clear therefore throws NullPointerException instead
        // of removing the outline.
        OutlinedCard(
            modifier = if (default.has(0)) Modifier else modifier!!,
            shape = if (default.has(1)) CardDefaults.outlinedShape else shape!!,
            colors = if (default.has(2)) CardDefaults.outlinedCardColors() else colors!!,
            elevation = if (default.has(3)) CardDefaults.outlinedCardElevation() else elevation!!,
            border = if (default.has(4)) CardDefaults.outlinedCardBorder() else border!!,
            content = content as @Composable ColumnScope.() -> Unit,
        )
    }

/**
 * onClick takes bit 0, so each later parameter sits one bit higher than in the non-clickable
 * overload: modifier is 1, enabled is 2, and so on.
 */
@Suppress("UNCHECKED_CAST")
fun OutlinedCard(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: CardColors?,
    elevation: CardElevation?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    content: (ColumnScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer) {
    // This is resolved before the call because the default border is
    // outlinedCardBorder(cardEnabled). An enabled of false with bit 2 clear gives the disabled
    // border as well as a disabled card.
    val cardEnabled = if (default.has(2)) true else enabled
    // The named onClick and enabled arguments select the clickable material3 OutlinedCard. Shape,
    // colours, elevation and border need non-null values when their bits are clear.
    OutlinedCard(
        onClick = onClick,
        modifier = if (default.has(1)) Modifier else modifier!!,
        enabled = cardEnabled,
        shape = if (default.has(3)) CardDefaults.outlinedShape else shape!!,
        colors = if (default.has(4)) CardDefaults.outlinedCardColors() else colors!!,
        elevation = if (default.has(5)) CardDefaults.outlinedCardElevation() else elevation!!,
        border = if (default.has(6)) CardDefaults.outlinedCardBorder(cardEnabled) else border!!,
        interactionSource = if (default.has(7)) null else interactionSource,
        content = content as @Composable ColumnScope.() -> Unit,
    )
}

/** Spacer(modifier) run with the composer given. */
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { Spacer(modifier) }

/** MaterialTheme.colorScheme, read with the composer given. */
fun MaterialTheme.colorScheme(composer: Composer, changed: Int): ColorScheme = composeWith(composer) { colorScheme }

/** MaterialTheme.typography, read with the composer given. */
fun MaterialTheme.typography(composer: Composer, changed: Int): Typography = composeWith(composer) { typography }

/** CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
fun CardDefaults.cardColors(
    containerColor: Long,
    contentColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long,
    composer: Composer,
    changed: Int,
    default: Int,
): CardColors = composeWith(composer) {
    // This is resolved first because the content default is derived from it. With bit 0 set the
    // container is Color.Unspecified, not a theme colour.
    val container = if (default.has(0)) Color.Unspecified else colorOf(containerColor)
    // contentColorFor looks up the content colour that matches the resolved container in the
    // theme. An explicit contentColor, with bit 1 clear, skips that lookup.
    val content = if (default.has(1)) contentColorFor(container) else colorOf(contentColor)
    // The disabled content default is the resolved content colour at alpha 0.38. For example, an
    // opaque black content gives a disabled content of black at 38% alpha. The disabled container
    // default stays Color.Unspecified.
    cardColors(
        containerColor = container,
        contentColor = content,
        disabledContainerColor = if (default.has(2)) Color.Unspecified else colorOf(disabledContainerColor),
        // the library's DisabledAlpha
        disabledContentColor = if (default.has(3)) content.copy(alpha = 0.38f) else colorOf(disabledContentColor),
    )
}
