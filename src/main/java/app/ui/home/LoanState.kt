/*
 * Load outcome of a loan: pending, missing, failed with an optional message, or loaded.
 */
package app.ui.home

import model.Loan

sealed interface LoanState {
    data object Loading : LoanState
    data object NotFound : LoanState
    data class Error(val message: String?) : LoanState
    data class Success(val loan: Loan) : LoanState
}
