/*
 * Renders one lazy-list row by taking the loan at the row's index and passing it to LoanItem. Its
 * two callbacks are remembered and rebuilt only when their keys change.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import model.Loan

/**
 * Content of one list entry: shows the loan at the given index.
 */
class LazyItemContent(
    private val items: List<Loan>,
    private val onLoan: (Long) -> Unit,
    private val selectedLoanState: MutableState<Loan?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or the lookup throws.
        val loan = items[index]
        LoanItem(
            loan,
            remember(onLoan, loan) {
                OpenLoanCallback(onLoan, loan)
            },
            remember(loan) {
                SelectLoanCallback(loan, selectedLoanState)
            }
        )
    }
}
