package app.ui.home

import model.Loan

class LongValueCallback(
    private val onLogin2Clicked: Function1<Long, Unit>,
    private val ledger: Loan
) : Function0<Unit> {
    /**
     * Passes the id of the loan captured at construction, not the current selection.
     */
    override operator fun invoke() {
        onLogin2Clicked.invoke(ledger.id)
    }
}
