/*
 * Click callback that stores its captured loan as the current selection in selectedLoanState.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import model.Loan

class SelectLoanCallback(
    private val loan: Loan,
    private val selectedLoanState: MutableState<Loan?>
) : Function0<Unit> {
    override operator fun invoke() {
        setSelectedLoan(selectedLoanState, loan)
    }
}
