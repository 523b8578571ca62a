package app.ui.home

import a1.b2_2
import a1.h_2
import a1.k5_2
import a1.m_2
import a1.w_2
import androidx.compose.foundation.layout.e_2
import d3.a0_2
import f0.b_2
import f0.g_2
import h8.h0_2
import ui.input.x_2
import n1.k_2
import w8.l_2
import w8.p_2
import app.ui.l3_2
import app.ui.q9_2
import app.ui.r6_2

/**
 * Entry column for the amount applied to every installment. Only the text is held here;
 * onAmountChanged filters edits.
 */
class AmountFieldContent(
    val amountValue: b2_2<String>,
) : p_2<Any?, Any?, Any?> {

    companion object {
        // Keeps the new text only when every character is a digit
        @JvmStatic
        fun onAmountChanged(state: b2_2<String>, input: String): h0_2 {
            // Empty input is kept, since the loop ends at once, so the field can be cleared.
            // Character.isDigit also accepts non-ASCII decimal digits such as "۱۲". A rejected
            // edit leaves the state unchanged and the keystroke is dropped.
            x8.p_2.f(input, "input")
            var i = 0
            while (true) {
                if (i < input.length) {
                    if (!Character.isDigit(input[i])) {
                        break
                    }
                    i++
                } else {
                    setTextState(state, input)
                    break
                }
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
        if (w_2.P()) {
            w_2.Y(1323817605, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:594)")
        }
        val modifier = n1.m_2.a_5
        val columnModifier = e_2.h(modifier, 0.0f, 1, null)
        val state = this.amountValue
        val columnPolicy = g_2.a(b_2.a.f(), n1.e_2.a.k(), composer, 0)
        val keyHash = h_2.a(composer, 0)
        val locals = composer.y()
        val materialized = k_2.e(composer, columnModifier)
        val nodeCompanion = n2.g_2.l
        val factory = nodeCompanion.a()
        if (composer.J() == null) {
            h_2.d()
        }
        composer.C()
        if (composer.H()) {
            composer.a(factory)
        } else {
            composer.d()
        }
        val updater = k5_2.a(composer)
        k5_2.b(updater, columnPolicy, nodeCompanion.c())
        k5_2.b(updater, locals, nodeCompanion.e())
        val setKeyHash = nodeCompanion.b()
        if (updater.H() || !x8.p_2.b(updater.t(), keyHash)) {
            updater.M(keyHash)
            updater.p(keyHash, setKeyHash)
        }
        k5_2.b(updater, materialized, nodeCompanion.d())
        val theme = l3_2.a
        val themeKey = l3_2.b
        val labelStyle = theme.e(composer, themeKey).c()
        q9_2.g("مبلغ مورد نظر برای تمام اقساط این وام اعمال خواهد شد:", null, theme.a(composer, themeKey).E(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 131066)
        f0.s0_2.a(e_2.i(modifier, k3.h_2.l(14)), composer, 6)
        // The field shows the stored state, not the raw input, so a rejected edit does not appear.
        val s = getTextState(state)
        val keyboardOptions = x_2(0, null, a0_2.b.d(), 0, null, null, null, 123, null)
        val fieldModifier = e_2.h(modifier, 0.0f, 1, null)
        val fieldShape = l0.g_2.c(k3.h_2.l(12))
        composer.G(1071993469)
        val stateChanged = composer.F(state)
        var remembered = composer.t()
        // Rebuilt only when the state object changes or nothing is remembered yet, so the field
        // does not see a new handler each pass.
        if (stateChanged || remembered == m_2.a.a()) {
            remembered = l_2<String, h0_2> { value -> onAmountChanged(state, value) }
            composer.M(remembered)
        }
        val onValueChange = remembered as l_2<String, h0_2>
        composer.i()
        val singletons = LoanDetailsComposables
        r6_2.e(s, onValueChange, fieldModifier, false, false, null, singletons.amountInTomanLabelLambda, singletons.amountLabelLambda, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, fieldShape, null, composer, 14156160, 12779520, 0, 6127416)
        // Closes the column. The label, spacer and field are its children in that order.
        composer.A()
        if (w_2.P()) {
            w_2.X()
        }
    }

    override fun o(p1: Any?, p2: Any?): Any? {
        render(p1 as m_2, (p2 as Number).toInt())
        return h0_2.a
    }
}
