package app.ui.home

import a1.b2_2
import a1.z1_2
import h8.h0_2
import h8.s_2
import m8.e_2
import model.Installment
import n8.c_2
import o8.f_2
import o8.l_2
import app.auth2.LoanViewModel
import w8.p_2

@Suppress("UNCHECKED_CAST")
@f_2(c = "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreenKt\$LoanDetailsScreen\$2\$4\$1\$1\$1", f = "LoanDetailsScreen.kt", l = [], m = "invokeSuspend")
class ApplyInstallmentsCoroutine(
    val installments: List<Installment>,
    val viewModel: LoanViewModel,
    val loanId: Long,
    val applyingState: b2_2<Boolean>,
    val countState: z1_2,
    completion: e_2<in ApplyInstallmentsCoroutine>?,
) : l_2(2, completion as e_2<Any?>?), p_2<sb.n0_2, e_2<in h0_2>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: e_2<*>): e_2<h0_2> = ApplyInstallmentsCoroutine(this.installments, this.viewModel, this.loanId, this.applyingState, this.countState, completion as e_2<in ApplyInstallmentsCoroutine>) as e_2<h0_2>

    override fun o(p1: sb.n0_2, p2: e_2<in h0_2>): Any? = (create(p1, p2) as ApplyInstallmentsCoroutine).invokeSuspend(Result.success(h0_2.a))

    /**
     * There is no suspension point, so the body runs in one call and label stays 0. A resume after
     * that throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        c_2.e()
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        s_2.b(result)
        // Installments are applied one at a time in list order. loanId holds the entered amount
        // passed in by launchApply. An empty list only clears the flag and bumps the counter.
        val iterator = this.installments.iterator()
        while (iterator.hasNext()) {
            val installment = iterator.next()
            this.viewModel.updateInstallmentAmount(installment.id, this.loanId)
        }
        // Reached only if every apply call returns. If one throws, the flag stays true and the
        // counter is unchanged.
        setBooleanValue(this.applyingState, false)
        // The counter rises once per batch, not once per installment.
        setIntState(this.countState, getIntState(this.countState) + 1)
        return h0_2.a
    }
}
