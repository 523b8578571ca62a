package app.ui.home

import a1.b2_2
import a1.k5_2
import a1.m_2
import a1.w_2
import androidx.compose.foundation.layout.d_2
import c3.a0_2
import charts.InstallmentChart
import f0.b_2
import f0.g_2
import f0.i_2
import h8.h0_2
import k3.h_2
import n1.e_2
import n1.k_2
import w8.a_2
import w8.q_2
import app.ui.l3_2
import app.ui.n_2
import app.ui.q9_2
import app.ui.y0_2
import x8.p_2

/**
 * Card body for the installment chart. l casts its three arguments to scope, composer and flags in
 * that order, so a caller passing other types makes the casts throw.
 */
class LoanCardContent(
    val chartTypeState: b2_2<Boolean>,
    val titleState: b2_2<String>,
    val cardWidth: Float,
    val cardHeight: Float,
) : q_2<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmStatic
        fun openMenu(state: b2_2<Boolean>): h0_2 {
            setToggleState(state, true)
            return h0_2.a
        }

        @JvmStatic
        fun closeMenu(state: b2_2<Boolean>): h0_2 {
            setToggleState(state, false)
            return h0_2.a
        }
    }

    // Card body: a title row with the chart type selector, a spacer and the chart itself
    @Suppress("UNCHECKED_CAST")
    fun render(columnScope: i_2, composer: m_2, changed: Int) {
        p_2.f(columnScope, "\$this\$Card")
        // Skips the whole body when the flags mark every input unchanged and the composer allows
        // skipping. The return must come before any group or node is opened.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.f()
            return
        }
        // This Y call and the X call at the end run under the same P() check and must stay paired.
        if (w_2.P()) {
            w_2.Y(546671492, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoanDetailsScreen.kt:366)")
        }
        val modifier = n1.m_2.a_5
        val columnModifier = d_2.i(modifier, h_2.l(16))
        val alignment = e_2.a
        val horizontalAlignment = alignment.g()
        val menuState = chartTypeState
        val chartTypeText = titleState
        val arrangement = b_2.a
        val columnPolicy = g_2.a(arrangement.f(), horizontalAlignment, composer, 48)
        val columnKeyHash = a1.h_2.a(composer, 0)
        val columnLocals = composer.y()
        val columnMaterialized = k_2.e(composer, columnModifier)
        val nodeCompanion = n2.g_2.l
        val columnFactory = nodeCompanion.a()
        if (composer.J() == null) {
            a1.h_2.d()
        }
        // A node is created only while inserting. On recomposition the existing one is reused and
        // only its properties below are updated. The row, menu box and chart box repeat this.
        composer.C()
        if (composer.H()) {
            composer.a(columnFactory)
        } else {
            composer.d()
        }
        val columnUpdater = k5_2.a(composer)
        k5_2.b(columnUpdater, columnPolicy, nodeCompanion.c())
        k5_2.b(columnUpdater, columnLocals, nodeCompanion.e())
        val columnSetKeyHash = nodeCompanion.b()
        // The key hash is written only on first insertion or when it differs, so an unchanged node
        // is not rewritten on every pass.
        if (columnUpdater.H() || !p_2.b(columnUpdater.t(), columnKeyHash)) {
            columnUpdater.M(columnKeyHash)
            columnUpdater.p(columnKeyHash, columnSetKeyHash)
        }
        k5_2.b(columnUpdater, columnMaterialized, nodeCompanion.d())

        val rowModifier = androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 1, null)
        val rowPolicy = f0.n0_2.b(arrangement.d(), alignment.i(), composer, 54)
        val rowKeyHash = a1.h_2.a(composer, 0)
        val rowLocals = composer.y()
        val rowMaterialized = k_2.e(composer, rowModifier)
        val rowFactory = nodeCompanion.a()
        if (composer.J() == null) {
            a1.h_2.d()
        }
        composer.C()
        if (composer.H()) {
            composer.a(rowFactory)
        } else {
            composer.d()
        }
        val rowUpdater = k5_2.a(composer)
        k5_2.b(rowUpdater, rowPolicy, nodeCompanion.c())
        k5_2.b(rowUpdater, rowLocals, nodeCompanion.e())
        val rowSetKeyHash = nodeCompanion.b()
        if (rowUpdater.H() || !p_2.b(rowUpdater.t(), rowKeyHash)) {
            rowUpdater.M(rowKeyHash)
            rowUpdater.p(rowKeyHash, rowSetKeyHash)
        }
        k5_2.b(rowUpdater, rowMaterialized, nodeCompanion.d())
        val theme = l3_2.a
        val themeKey = l3_2.b
        val titleStyle = theme.e(composer, themeKey).C()
        val boldWeight = a0_2.i.a()
        q9_2.g("نمودار وضعیت اقساط (%)", null, theme.a(composer, themeKey).E(), null, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002)

        val menuBoxPolicy = f0.d_2.g(alignment.o(), false)
        val menuBoxKeyHash = a1.h_2.a(composer, 0)
        val menuBoxLocals = composer.y()
        val menuBoxMaterialized = k_2.e(composer, modifier)
        val menuBoxFactory = nodeCompanion.a()
        if (composer.J() == null) {
            a1.h_2.d()
        }
        composer.C()
        if (composer.H()) {
            composer.a(menuBoxFactory)
        } else {
            composer.d()
        }
        val menuBoxUpdater = k5_2.a(composer)
        k5_2.b(menuBoxUpdater, menuBoxPolicy, nodeCompanion.c())
        k5_2.b(menuBoxUpdater, menuBoxLocals, nodeCompanion.e())
        val menuBoxSetKeyHash = nodeCompanion.b()
        if (menuBoxUpdater.H() || !p_2.b(menuBoxUpdater.t(), menuBoxKeyHash)) {
            menuBoxUpdater.M(menuBoxKeyHash)
            menuBoxUpdater.p(menuBoxKeyHash, menuBoxSetKeyHash)
        }
        k5_2.b(menuBoxUpdater, menuBoxMaterialized, nodeCompanion.d())
        // Kept in its own group and rebuilt only when menuState changes identity or nothing is
        // stored yet. This way the selector does not receive a new lambda on each pass.
        composer.G(-625131476)
        val openChanged = composer.F(menuState)
        var openRemembered = composer.t()
        if (openChanged || openRemembered == m_2.a.a()) {
            openRemembered = a_2<h0_2> { openMenu(menuState) }
            composer.M(openRemembered)
        }
        val onOpen = openRemembered as a_2<h0_2>
        composer.i()
        y0_2.j(onOpen, null, false, l0.g_2.c(h_2.l(8)), null, null, null, null, i1.g_2.d(-1188753651, true, ChartTypeCardContent(chartTypeText), composer, 54) as q_2<Any?, m_2, Int, h0_2>, composer, 100663296, 246)
        // The dismiss handler below only sets this toggle back to false. Opening happens solely
        // through onOpen.
        val expanded = getToggleState(menuState)
        composer.G(-625068143)
        val closeChanged = composer.F(menuState)
        var closeRemembered = composer.t()
        if (closeChanged || closeRemembered == m_2.a.a()) {
            closeRemembered = a_2<h0_2> { closeMenu(menuState) }
            composer.M(closeRemembered)
        }
        val onDismiss = closeRemembered as a_2<h0_2>
        composer.i()
        n_2.d(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, i1.g_2.d(1326207647, true, ChartTypeMenuContent(chartTypeText, menuState), composer, 54) as q_2<Any?, m_2, Int, h0_2>, composer, 0, 48, 2044)
        // These close the menu box and then the row, so the spacer and chart that follow sit in
        // the column below the title row.
        composer.A()
        composer.A()

        f0.s0_2.a(androidx.compose.foundation.layout.e_2.i(modifier, h_2.l(12)), composer, 6)

        val chartBoxModifier = androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 1, null), h_2.l(200))
        val chartBoxPolicy = f0.d_2.g(alignment.o(), false)
        val chartBoxKeyHash = a1.h_2.a(composer, 0)
        val chartBoxLocals = composer.y()
        val chartBoxMaterialized = k_2.e(composer, chartBoxModifier)
        val chartBoxFactory = nodeCompanion.a()
        if (composer.J() == null) {
            a1.h_2.d()
        }
        composer.C()
        if (composer.H()) {
            composer.a(chartBoxFactory)
        } else {
            composer.d()
        }
        val chartBoxUpdater = k5_2.a(composer)
        k5_2.b(chartBoxUpdater, chartBoxPolicy, nodeCompanion.c())
        k5_2.b(chartBoxUpdater, chartBoxLocals, nodeCompanion.e())
        val chartBoxSetKeyHash = nodeCompanion.b()
        if (chartBoxUpdater.H() || !p_2.b(chartBoxUpdater.t(), chartBoxKeyHash)) {
            chartBoxUpdater.M(chartBoxKeyHash)
            chartBoxUpdater.p(chartBoxKeyHash, chartBoxSetKeyHash)
        }
        k5_2.b(chartBoxUpdater, chartBoxMaterialized, nodeCompanion.d())
        // The chart receives the current titleState text, so a selection made in the menu redraws
        // it with the new type.
        InstallmentChart(cardWidth, cardHeight, getTitleValue(chartTypeText), null, composer, 0, 8)
        // Closes the chart box and then the column. Every C opened above needs exactly one
        // matching A.
        composer.A()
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
