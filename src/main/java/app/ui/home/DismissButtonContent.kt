package app.ui.home

import a1.b2_2
import a1.m_2
import a1.w_2
import h8.h0_2
import w8.a_2
import w8.p_2
import app.ui.q0_2

/**
 * Clearing applyingState closes the apply dialog without touching any installment or the counter.
 */
class DismissButtonContent(
    val applyingState: b2_2<Boolean>,
) : p_2<Any?, Any?, Any?> {

    companion object {
        @JvmStatic
        private fun dismissDialog(state: b2_2<Boolean>): h0_2 {
            setBooleanValue(state, false)
            return h0_2.a
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: m_2, changed: Int) {
        // With mask 3 the value 2 means the inputs are unchanged. The body is then skipped if the
        // composer allows it.
        if ((changed and 3) == 2 && composer.b()) {
            composer.f()
            return
        }
        if (w_2.P()) {
            w_2.Y(-456648408, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:640)")
        }
        composer.G(967325764)
        val stateChanged = composer.F(this.applyingState)
        val state = this.applyingState
        var remembered = composer.t()
        // Rebuilt only when applyingState changes identity, so the button keeps the same handler
        // across passes.
        if (stateChanged || remembered == m_2.a.a()) {
            remembered = a_2<h0_2> { dismissDialog(state) }
            composer.M(remembered)
        }
        val onClick = remembered as a_2<h0_2>
        composer.i()
        q0_2.j(onClick, null, false, null, null, null, null, null, null, LoanDetailsComposables.cancelButtonLabelLambda, composer, 805306368, 510)
        if (w_2.P()) {
            w_2.X()
        }
    }

    override fun o(p1: Any?, p2: Any?): Any? {
        render(p1 as m_2, (p2 as Number).toInt())
        return h0_2.a
    }
}
