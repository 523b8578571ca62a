package app.ui.home

import a1.b2_2
import a1.m_2
import a1.z1_2
import h8.h0_2
import model.Installment
import qb.w_2
import sb.g_2
import app.auth2.LoanViewModel
import w8.a_2
import w8.p_2
import app.ui.q0_2

class ApplyInstallmentsButton(
    val titleValue: b2_2<String>,
    val scope: sb.n0_2,
    val installments: List<Installment>,
    val viewModel: LoanViewModel,
    val applyingState: b2_2<Boolean>,
    val countState: z1_2,
) : p_2<Any?, Any?, Any?> {

    companion object {
        // Applies a positive entered amount to every installment; otherwise only closes the dialog
        @JvmStatic
        fun launchApply(scope: sb.n0_2, titleState: b2_2<String>, installments: List<Installment>, viewModel: LoanViewModel, applyingState: b2_2<Boolean>, countState: z1_2): h0_2 {
            // Text that fails to parse counts as 0. Empty, zero or non-numeric input therefore
            // closes the dialog without applying anything.
            val parsedAmount = w_2.v(getTextState(titleState))
            val longValue = if (parsedAmount != null) parsedAmount else 0L
            if (longValue > 0L) {
                // The amount goes into the coroutine's loanId slot. In this branch the coroutine,
                // not this method, clears the flag, and only after the last installment.
                g_2.b(scope, null, null, ApplyInstallmentsCoroutine(installments, viewModel, longValue, applyingState, countState, null), 3, null)
            } else {
                setBooleanValue(applyingState, false)
            }
            return h0_2.a
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: m_2, changed: Int) {
        if ((changed and 3) == 2 && composer.b()) {
            composer.f()
            return
        }
        if (a1.w_2.P()) {
            a1.w_2.Y(-1643625750, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:620)")
        }
        composer.G(967297789)
        // A change in any of the six captured values rebuilds the click lambda. States are checked
        // with F, the other values with u.
        val inputsChanged = composer.F(this.titleValue) or composer.u(this.scope) or composer.u(this.installments) or composer.u(this.viewModel) or composer.F(this.applyingState) or composer.F(this.countState)
        val launchScope = this.scope
        val titleState = this.titleValue
        val installmentList = this.installments
        val loanViewModel = this.viewModel
        val dialogState = this.applyingState
        val refreshCounter = this.countState
        var remembered = composer.t()
        if (inputsChanged || remembered == m_2.a.a()) {
            remembered = a_2<h0_2> { launchApply(launchScope, titleState, installmentList, loanViewModel, dialogState, refreshCounter) }
            composer.M(remembered)
        }
        val onClick = remembered as a_2<h0_2>
        composer.i()
        q0_2.e(onClick, null, false, null, null, null, null, null, null, LoanDetailsComposables.editButtonLabelLambda, composer, 805306368, 510)
        if (a1.w_2.P()) {
            a1.w_2.X()
        }
    }

    override fun o(p1: Any?, p2: Any?): Any? {
        render(p1 as m_2, (p2 as Number).toInt())
        return h0_2.a
    }
}
