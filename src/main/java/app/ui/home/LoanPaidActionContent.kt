/*
 * Supplies the confirm button for the installment status dialog: on click it sends the chosen
 * status for this installment to the view model, then resets the dialog-shown and selection states
 * the same way the dismiss button does.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import compose.remember
import model.Installment
import app.auth2.LoanViewModel
import app.ui.TextButton

class LoanPaidActionContent(
    private val status: String,
    private val viewModel: LoanViewModel,
    private val installment: Installment,
    private val statusDialogState: MutableState<Boolean>,
    private val selectedInstallment: MutableState<Installment?>
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Every captured value is a key, so a new status or installment yields a fresh lambda
        // instead of one holding stale values.
        val paidClick = remember<() -> Unit>(
            status,
            viewModel,
            installment,
            statusDialogState,
            selectedInstallment, composer = composer
        ) {
            {
                // Only the exact, case-sensitive status PAID records the click time in epoch
                // milliseconds; every other status sends null.
                val paidAt: Long? = if (status == "PAID") {
                    System.currentTimeMillis()
                } else {
                    null
                }

                viewModel.updateInstallmentStatus(installment.id, status, paidAt)
                setStatusDialogShown(statusDialogState, value = false)
                setItemState(selectedInstallment, null)
            }
        }
        TextButton(
            onClick = paidClick,
            content = LoanDetailsComposables.confirmTextButtonLambda, composer = composer
        )
    }

}
