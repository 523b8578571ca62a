/*
 * Deletes the selected loan through the view model, then sets the selection to null. With no loan
 * selected, `!!` throws before deletion and the selection stays unchanged.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import app.auth2.LoanViewModel
import model.Loan
import kotlinx.coroutines.CoroutineScope

class SelectedLoanCoroutine(
    private val viewModel: LoanViewModel,
    private val selectedLoanState: MutableState<Loan?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loan = getSelectedLoanValue(selectedLoanState)
        viewModel.deleteLoan(loan!!)
        setSelectedLoan(selectedLoanState, null)
    }
}
