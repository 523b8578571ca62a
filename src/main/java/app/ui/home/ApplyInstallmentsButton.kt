/*
 * Draws the confirm button of the edit dialog and turns a click into an update of every
 * installment. render remembers a click handler holding the amount state, scope, list, view model,
 * dialog flag and refresh counter, and a click calls launchApply. launchApply launches
 * ApplyInstallmentsCoroutine, which writes the amount to each installment, clears the flag and
 * bumps the counter. When the amount is not positive, it clears the flag at once instead.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import model.Installment
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.auth2.LoanViewModel
import app.ui.Button
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyInstallmentsButton(
    val amountTextState: MutableState<String>,
    val scope: CoroutineScope,
    val installments: List<Installment>,
    val viewModel: LoanViewModel,
    val editDialogState: MutableState<Boolean>,
    val refreshKeyState: MutableIntState,
) : Function2<Any?, Any?, Any?> {

    companion object {
        // Applies a positive entered amount to every installment; otherwise only closes the dialog
        @JvmStatic
        fun launchApply(scope: CoroutineScope, amountTextState: MutableState<String>, installments: List<Installment>, viewModel: LoanViewModel, editDialogState: MutableState<Boolean>, refreshKeyState: MutableIntState) {
            // toLongOrNull gives null for empty text and for digits too large for a Long, and both
            // become 0. Example: "250000" launches with 250000, while "", "0" and
            // "99999999999999999999" only close the dialog.
            val parsedAmount = getTextState(amountTextState).toLongOrNull()
            val longValue = if (parsedAmount != null) parsedAmount else 0L
            if (longValue > 0L) {
                // The amount goes to the coroutine. In this branch the coroutine,
                // not this method, clears the flag, and only after the last installment.
                scope.launch(block = ApplyInstallmentsCoroutine(installments, viewModel, longValue, editDialogState, refreshKeyState, null) as suspend CoroutineScope.() -> Unit)
            } else {
                setBooleanValue(editDialogState, false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        // Low two bits equal to 2 while the composer is skipping means the button from the last
        // pass is reused as is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1643625750, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:620)")
        }
        composer.startReplaceGroup(967297789)
        // A change in any of the six captured values rebuilds the click lambda. States are checked
        // with changed, the other values with changedInstance.
        val inputsChanged = composer.changed(this.amountTextState) or composer.changedInstance(this.scope) or composer.changedInstance(this.installments) or composer.changedInstance(this.viewModel) or composer.changed(this.editDialogState) or composer.changed(this.refreshKeyState)
        val launchScope = this.scope
        val amountTextState = this.amountTextState
        val installmentList = this.installments
        val loanViewModel = this.viewModel
        val dialogState = this.editDialogState
        val refreshCounter = this.refreshKeyState
        // The handler captures the local copies made above, so a click uses the values from the
        // pass that built it.
        var remembered = composer.rememberedValue()
        if (inputsChanged || remembered == Composer.Empty) {
            remembered = { launchApply(launchScope, amountTextState, installmentList, loanViewModel, dialogState, refreshCounter) }
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        // The button gets the remembered onClick and its label from editButtonLabelLambda.
        Button(onClick, null, false, null, null, null, null, null, null, LoanDetailsComposables.editButtonLabelLambda, composer, 805306368, 510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The casts throw if the composer or the flags are of another type.
        render(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
