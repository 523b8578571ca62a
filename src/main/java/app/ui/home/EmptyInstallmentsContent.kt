package app.ui.home

import a1.g5_2
import a1.k5_2
import a1.m_2
import a1.w_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.e_2
import f0.i_2
import h8.h0_2
import j3.j_2
import k3.h_2
import n1.k_2
import n2.g_2
import qb.a0_2
import w8.q_2
import app.ui.l3_2
import app.ui.q9_2
import x8.p_2

/**
 * Picks one of two messages from the current filter and search text.
 */
class EmptyInstallmentsContent(
    val statusValue: g5_2<String>,
    val titleValue: g5_2<String>,
) : q_2<Any?, Any?, Any?, Any?> {

    fun render(innerModifier: i_2, composer: m_2, changed: Int) {
        p_2.f(innerModifier, "\$this\$OutlinedCard")
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.f()
            return
        }
        if (w_2.P()) {
            w_2.Y(725380834, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoanDetailsScreen.kt:529)")
        }
        val boxModifier = d_2.i(e_2.h(n1.m_2.a_5, 0.0f, 1, null), h_2.l(24))
        val contentAlignment = n1.e_2.a.e()
        val boxPolicy = f0.d_2.g(contentAlignment, false)
        val keyHash = a1.h_2.a(composer, 0)
        val locals = composer.y()
        val materialized = k_2.e(composer, boxModifier)
        val nodeCompanion = g_2.l
        val factory = nodeCompanion.a()
        if (composer.J() == null) {
            a1.h_2.d()
        }
        composer.C()
        if (composer.H()) {
            composer.a(factory)
        } else {
            composer.d()
        }
        val updater = k5_2.a(composer)
        k5_2.b(updater, boxPolicy, nodeCompanion.c())
        k5_2.b(updater, locals, nodeCompanion.e())
        val setKeyHash = nodeCompanion.b()
        if (updater.H() || !p_2.b(updater.t(), keyHash)) {
            updater.M(keyHash)
            updater.p(keyHash, setKeyHash)
        }
        k5_2.b(updater, materialized, nodeCompanion.d())
        // No filter and no search text means the loan simply has no installments yet
        val txt = if (!p_2.b(getFilterValue(statusValue), "ALL") || !a0_2.k0(getSearchText(titleValue))) "قسطی با این جست\u200cوجو یا فیلتر پیدا نشد" else "برای این وام هنوز هیچ قسطی ثبت نشده است"
        val centerAlign = j_2.b.a()
        q9_2.g(txt, null, l3_2.a.a(composer, l3_2.b).E(), null, 0L, null, null, null, 0L, null, j_2.h(centerAlign), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261114)
        // Closes the box opened above. The text is its only child.
        composer.A()
        if (w_2.P()) {
            w_2.X()
        }
    }

    override fun l(p1: Any?, p2: Any?, p3: Any?): Any? {
        render(p1 as i_2, p2 as m_2, (p3 as Number).toInt())
        return h0_2.a
    }
}
