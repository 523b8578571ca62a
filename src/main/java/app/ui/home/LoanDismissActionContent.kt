/*
 * Supplies the dismiss button for the installment status dialog: clicking it sets the dialog-shown
 * state to false and the selected installment to null, without changing any installment data.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import compose.remember
import model.Installment
import app.ui.TextButton

class LoanDismissActionContent(
    private val statusDialogState: MutableState<Boolean>,
    private val selectedInstallment: MutableState<Installment?>
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Keyed on both state objects, so the same click lambda is reused across recompositions
        // until either one is replaced.
        val dismissClick = remember<() -> Unit>(
            statusDialogState,
            selectedInstallment, composer = composer
        ) {
            {
                setStatusDialogShown(statusDialogState, value = false)
                setItemState(selectedInstallment, null)
            }
        }
        TextButton(
            onClick = dismissClick,
            content = LoanDetailsComposables.cancelTextButtonLambda, composer = composer
        )
    }

}
