// R8 name of androidx.compose.foundation.text.KeyboardOptions, as the compiled-form files call it.
package ui.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList

/** KeyboardOptions' constructor with its default mask (bit k set: parameter k takes its default). */
fun x_2(
    capitalization: Int,
    autoCorrectEnabled: Boolean?,
    keyboardType: KeyboardType,
    imeAction: Int,
    platformImeOptions: PlatformImeOptions?,
    showKeyboardOnFocus: Boolean?,
    hintLocales: LocaleList?,
    mask: Int,
    marker: Any?,
): KeyboardOptions = KeyboardOptions(
    if ((mask and 1) != 0) KeyboardCapitalization.Unspecified else valueOf(capitalization, KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences, KeyboardCapitalization.Unspecified),
    if ((mask and 2) != 0) null else autoCorrectEnabled,
    if ((mask and 4) != 0) KeyboardType.Unspecified else keyboardType,
    if ((mask and 8) != 0) ImeAction.Unspecified else valueOf(imeAction, ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done, ImeAction.Unspecified),
    if ((mask and 16) != 0) null else platformImeOptions,
    if ((mask and 32) != 0) null else showKeyboardOnFocus,
    if ((mask and 64) != 0) null else hintLocales,
)

/** The one of [values] whose Int is [raw] (a value class over an Int hashes as that Int). */
private fun <T> valueOf(raw: Int, vararg values: T): T = values.first { it.hashCode() == raw }
