/*
 * Draws the cancel text button of the edit dialog; its click calls dismissDialog, which sets
 * editDialogState to false. invoke casts the untyped composer and flags and hands them to render,
 * so other argument types make the casts throw.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.TextButton

/**
 * Clearing editDialogState closes the apply dialog without touching any installment or the counter.
 */
class DismissButtonContent(
    val editDialogState: MutableState<Boolean>,
) : Function2<Any?, Any?, Any?> {

    companion object {
        @JvmStatic
        private fun dismissDialog(state: MutableState<Boolean>) {
            setBooleanValue(state, false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, the button from the
        // last pass is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-456648408, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:640)")
        }
        composer.startReplaceGroup(967325764)
        val stateChanged = composer.changed(this.editDialogState)
        val state = this.editDialogState
        var remembered = composer.rememberedValue()
        // Rebuilt only when editDialogState changes identity, so the button keeps the same handler
        // across passes.
        if (stateChanged || remembered == Composer.Empty) {
            remembered = { dismissDialog(state) }
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        // Only the remembered onClick and the label from cancelButtonLabelLambda are supplied; the
        // other arguments are null, false or zero.
        TextButton(onClick, null, false, null, null, null, null, null, null, LoanDetailsComposables.cancelButtonLabelLambda, composer, 805306368, 510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        render(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
