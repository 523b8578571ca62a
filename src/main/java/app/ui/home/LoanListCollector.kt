/*
 * Writes each list emitted by a collected flow into a produceState value, replacing the previous
 * list rather than merging with it.
 */
package app.ui.home

import androidx.compose.runtime.ProduceStateScope
import model.Installment
import kotlinx.coroutines.flow.FlowCollector

class LoanListCollector(
    private val loans: ProduceStateScope<List<Installment>?>
) : FlowCollector<List<Installment>> {
    override suspend fun emit(loans: List<Installment>) {
        this.loans.value = loans
    }

}
