package app.ui.home

import a1.y2_2
import model.Installment
import vb.FlowCollector

class LoanListCollector(
    private val loans: y2_2<List<Installment>?>
) : FlowCollector<List<Installment>> {
    override suspend fun emit(loans: List<Installment>) {
        // Each emitted list replaces the held value whole, with no merging.
        this.loans.value = loans
    }

}
