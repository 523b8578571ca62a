/*
 * Shows a full-width column with a label, a 14dp spacer and a number-keyboard outlined text field
 * bound to the amountValue state. invoke casts the untyped composer and flags and passes them to
 * render, so the class can be handed over as a composable body. Each edit goes through
 * onAmountChanged. It writes the new text to amountValue only when all of it is digits, so typing
 * a non-digit leaves the field showing its previous text.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.OutlinedTextField
import app.ui.Spacer
import app.ui.Text
import app.ui.colorScheme
import app.ui.typography
import compose.HiddenApi

class AmountFieldContent(
    val amountValue: MutableState<String>,
) : Function2<Any?, Any?, Any?> {

    companion object {
        // Keeps the new text only when every character is a digit
        @JvmStatic
        fun onAmountChanged(state: MutableState<String>, input: String) {
            // The loop scans from index 0 and breaks at the first non-digit without writing
            // anything. Only running off the end calls setTextState with the whole input. Example:
            // "12a4" stops at index 2 and is dropped, and "1204" is stored. An empty string skips
            // the checks and is stored, which clears the field.
            var i = 0
            while (true) {
                if (i < input.length) {
                    if (!Character.isDigit(input[i])) {
                        break
                    }
                    i++
                } else {
                    setTextState(state, input)
                    break
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the nodes
        // from the last pass are kept. Nothing below runs, trace calls included.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1323817605, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:594)")
        }
        val modifier = Modifier
        val columnModifier = modifier.fillMaxWidth()
        val state = this.amountValue
        // Top arrangement with Start alignment stacks the label, spacer and field one under
        // another at the start edge.
        val columnPolicy = HiddenApi.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
        val locals = composer.currentCompositionLocalMap
        val materialized = HiddenApi.materializeModifier(composer, columnModifier)
        val nodeCompanion = HiddenApi.COMPOSE_UI_NODE
        val factory = nodeCompanion.constructor
        if (composer.applier == null) {
            HiddenApi.invalidApplier()
        }
        // startReusableNode opens the column node that endNode closes at the end. The label,
        // spacer and field emitted in between become its children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<Any>(composer)
        updater.set(columnPolicy, nodeCompanion.setMeasurePolicy)
        updater.set(locals, nodeCompanion.setResolvedCompositionLocals)
        val setKeyHash = nodeCompanion.setCompositeKeyHash
        // The key hash is stored and applied only for a new node or when it differs from the
        // stored one, so an unchanged node is not updated again.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        updater.set(materialized, nodeCompanion.setModifier)
        val theme = MaterialTheme
        val themeKey = HiddenApi.MATERIAL_THEME_STABLE
        val labelStyle = theme.typography(composer, themeKey).bodyMedium
        Text("مبلغ مورد نظر برای تمام اقساط این وام اعمال خواهد شد:", null, theme.colorScheme(composer, themeKey).onSurfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 131066)
        Spacer(modifier.height(14.dp), composer, 6)
        val text = getTextState(state)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        val fieldModifier = modifier.fillMaxWidth()
        val fieldShape = RoundedCornerShape(12.dp)
        // The edit callback sits in its own group. It is rebuilt only when amountValue changes
        // identity or nothing is stored yet, so the field keeps one callback across passes.
        composer.startReplaceGroup(1071993469)
        val stateChanged = composer.changed(state)
        var remembered = composer.rememberedValue()
        if (stateChanged || remembered == Composer.Empty) {
            remembered = { value: String -> onAmountChanged(state, value) }
            composer.updateRememberedValue(remembered)
        }
        val onValueChange = remembered as Function1<String, Unit>
        composer.endReplaceGroup()
        val singletons = LoanDetailsComposables
        OutlinedTextField(text, onValueChange, fieldModifier, false, false, null, singletons.amountInTomanLabelLambda, singletons.amountLabelLambda, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, fieldShape, null, composer, 14156160, 12779520, 0, 6127416)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // composer must be a Composer and changed must be a Number; other types make these casts
        // throw.
        render(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
