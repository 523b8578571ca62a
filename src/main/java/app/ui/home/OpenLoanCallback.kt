/*
 * Click callback that reports the captured loan's id to onLoanClick.
 */
package app.ui.home

import model.Loan

class OpenLoanCallback(
    private val onLoanClick: Function1<Long, Unit>,
    private val loan: Loan
) : Function0<Unit> {
    override operator fun invoke() {
        onLoanClick.invoke(loan.id)
    }
}
