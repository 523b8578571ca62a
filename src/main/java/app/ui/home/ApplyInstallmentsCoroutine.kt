/*
 * Runs the installment update as a suspend body with no suspension point. invoke builds a fresh
 * copy through create, bound to the given completion, and calls its invokeSuspend at once. That
 * sets each installment to amount through the view model, then clears the dialog flag and
 * increments the refresh counter.
 */
package app.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import compose.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.Installment
import app.auth2.LoanViewModel

@Suppress("UNCHECKED_CAST")
class ApplyInstallmentsCoroutine(
    val installments: List<Installment>,
    val viewModel: LoanViewModel,
    val amount: Long,
    val editDialogState: MutableState<Boolean>,
    val refreshKeyState: MutableIntState,
    completion: Continuation<in ApplyInstallmentsCoroutine>?,
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * Nothing here changes label, so it stays 0; any other value is rejected below.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ApplyInstallmentsCoroutine(this.installments, this.viewModel, this.amount, this.editDialogState, this.refreshKeyState, completion as Continuation<in ApplyInstallmentsCoroutine>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? = (create(scope, completion) as ApplyInstallmentsCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure passed in as result is rethrown before any installment is updated.
        result.getOrThrow()
        // Installments are applied one at a time in list order. amount is the entered amount
        // passed in by launchApply. An empty list only clears the flag and bumps the counter.
        val iterator = this.installments.iterator()
        while (iterator.hasNext()) {
            val installment = iterator.next()
            this.viewModel.updateInstallmentAmount(installment.id, this.amount)
        }
        setBooleanValue(this.editDialogState, false)
        // The counter gets a new value only after the loop has finished, for example 3 becomes 4.
        setIntState(this.refreshKeyState, getIntState(this.refreshKeyState) + 1)
        return Unit
    }
}
