package app.ui.home

import a1.b2_2
import a1.composeWith
import a1.g5_2
import a1.h_2
import a1.k5_2
import a1.m_2
import a1.w_2
import a1.z1_2

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.e_2

import c3.a0_2

import f0.b_2
import f0.g0_2

import h8.h0_2
import h8.n_2

import model.Installment

import j3.j_2

import n1.k_2

import n2.g_2

import app.auth2.LoanViewModel as LoanDetailsViewModel

import w8.q_2

import app.ui.h7
import app.ui.j1_2
import app.ui.l3_2
import app.ui.q0_2
import app.ui.q9_2
import app.ui.r6_2
import app.ui.y0_2

import z.a1_2
import z.c1_2

// Scaffold content of the loan details screen; the layout depends on the current loading state.
class LoanDetailsContent(
    val cardModifier: c1_2,
    val loanState: g5_2<out LoanState>,
    val paidFilterState: z1_2,
    val installments: List<Installment>,
    val viewModel: LoanDetailsViewModel,
    val filteredInstallments: List<Installment>,
    val paidFilter: b2_2<Boolean>,
    val searchQuery: b2_2<String>,
    val statusFilter: g5_2<String>,
    val searchState: g5_2<String>,
    val installmentsState: g5_2<List<Installment>?>,
    val selectedInstallment: b2_2<Installment?>,
    val overdueFilter: b2_2<Boolean>
) : q_2<g0_2, m_2, Int, h0_2> {

    override fun l(paddingValues: g0_2, composer: m_2, changed: Int): h0_2 {
        drawContent(paddingValues, composer, changed)
        return h0_2.a
    }

    @Suppress("UNCHECKED_CAST")
    fun drawContent(paddingValues: g0_2, composer: m_2, changed: Int) {
        var dirty = changed
        // When neither bit of 6 is set yet, 4 or 2 is stored depending on
        // composer.F(paddingValues). Example: changed = 0 and F true gives dirty = 4, so the skip
        // test at the next check fails.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.F(paddingValues)) 4 else 2)
        }
        // When bit 2 is set, bit 16 is set and bit 1 is clear (18 = 0x12), and composer.b() holds,
        // the body is skipped after composer.f(). This return comes before w_2.Y, so no matching
        // w_2.X is owed.
        if ((dirty and 0x13) == 18 && composer.b()) {
            composer.f()
            return
        }
        // w_2.Y here and w_2.X at the end both run only when w_2.P() is true. Any new early return
        // after this point must also call w_2.X.
        if (w_2.P()) {
            w_2.Y(747056614, dirty, -1,
                "example.sampleapp.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:254)")
        }
        // Read the state once so every branch below tests the same value.
        val loadState = getLoadState(loanState)
        // Branches are tried in order: Loading, NotFound, Error, Success. Each opens its own G
        // group with a distinct key and closes it with i(). Every C() in a node sequence is
        // matched by an A().
        if (loadState == LoanState.Loading) {
            composer.G(-96297961)
            val boxModifier = d_2.h(e_2.f(n1.m_2.a_5, 0.0f, 1, null), paddingValues)
            val boxPolicy = f0.d_2.g(n1.e_2.a.e(), false)
            val compositeKeyHash = h_2.a(composer, 0)
            val localMap = composer.y()
            val materialized = k_2.e(composer, boxModifier)
            val uiNode = g_2.l
            val factory = uiNode.a()
            // Each node below repeats this sequence: the J() check, C(), then a(factory) when H()
            // is true or d() otherwise, followed by the updater writes. Keep the steps in this
            // order in every copy.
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
            k5_2.b(updater, boxPolicy, uiNode.c())
            k5_2.b(updater, localMap, uiNode.e())
            val setCompositeKeyHash = uiNode.b()
            // The hash writes M and p run only when updater.H() is true or the stored t() differs
            // from compositeKeyHash. An unchanged hash skips both.
            if (updater.H() || updater.t() != compositeKeyHash) {
                updater.M(compositeKeyHash)
                updater.p(compositeKeyHash, setCompositeKeyHash)
            }
            k5_2.b(updater, materialized, uiNode.d())
            val boxScope = androidx.compose.foundation.layout.a_2.a
            h7.i(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            composer.A()
            composer.i()
        } else if (loadState == LoanState.NotFound) {
            composer.G(-95903393)
            val boxModifier = d_2.i(d_2.h(e_2.f(n1.m_2.a_5, 0.0f, 1, null), paddingValues), k3.h_2.l(24f))
            val boxPolicy = f0.d_2.g(n1.e_2.a.e(), false)
            val compositeKeyHash = h_2.a(composer, 0)
            val localMap = composer.y()
            val materialized = k_2.e(composer, boxModifier)
            val uiNode = g_2.l
            val factory = uiNode.a()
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
            k5_2.b(updater, boxPolicy, uiNode.c())
            k5_2.b(updater, localMap, uiNode.e())
            val setCompositeKeyHash = uiNode.b()
            if (updater.H() || updater.t() != compositeKeyHash) {
                updater.M(compositeKeyHash)
                updater.p(compositeKeyHash, setCompositeKeyHash)
            }
            k5_2.b(updater, materialized, uiNode.d())
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val theme = l3_2.a
            val themeKey = l3_2.b
            val titleStyle = theme.e(composer, themeKey).A()
            val titleWeight = a0_2.i.a()
            q9_2.g("وام موردنظر یافت نشد", null, theme.a(composer, themeKey).E(), null, 0L, null, titleWeight, null, 0L, null,
                j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 129978)
            composer.A()
            composer.i()
        } else if (loadState is LoanState.Error) {
            composer.G(-95118876)
            val modifierCompanion = n1.m_2.a_5
            val boxModifier = d_2.i(d_2.h(e_2.f(modifierCompanion, 0.0f, 1, null), paddingValues), k3.h_2.l(24f))
            val alignments = n1.e_2.a
            val center = alignments.e()
            // Despite its name, paidFilterState is the value that retry() increments.
            val retryState = paidFilterState
            val boxPolicy = f0.d_2.g(center, false)
            val boxHash = h_2.a(composer, 0)
            val boxLocals = composer.y()
            val boxMaterialized = k_2.e(composer, boxModifier)
            val uiNode = g_2.l
            val boxFactory = uiNode.a()
            if (composer.J() == null) {
                h_2.d()
            }
            composer.C()
            if (composer.H()) {
                composer.a(boxFactory)
            } else {
                composer.d()
            }
            val boxUpdater = k5_2.a(composer)
            k5_2.b(boxUpdater, boxPolicy, uiNode.c())
            k5_2.b(boxUpdater, boxLocals, uiNode.e())
            val boxSetHash = uiNode.b()
            if (boxUpdater.H() || boxUpdater.t() != boxHash) {
                boxUpdater.M(boxHash)
                boxUpdater.p(boxHash, boxSetHash)
            }
            k5_2.b(boxUpdater, boxMaterialized, uiNode.d())
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val horizontalCenter = alignments.g()
            val columnPolicy = f0.g_2.a(b_2.a.f(), horizontalCenter, composer, 48)
            val columnHash = h_2.a(composer, 0)
            val columnLocals = composer.y()
            val columnMaterialized = k_2.e(composer, modifierCompanion)
            val columnFactory = uiNode.a()
            if (composer.J() == null) {
                h_2.d()
            }
            composer.C()
            if (composer.H()) {
                composer.a(columnFactory)
            } else {
                composer.d()
            }
            val columnUpdater = k5_2.a(composer)
            k5_2.b(columnUpdater, columnPolicy, uiNode.c())
            k5_2.b(columnUpdater, columnLocals, uiNode.e())
            val columnSetHash = uiNode.b()
            if (columnUpdater.H() || columnUpdater.t() != columnHash) {
                columnUpdater.M(columnHash)
                columnUpdater.p(columnHash, columnSetHash)
            }
            k5_2.b(columnUpdater, columnMaterialized, uiNode.d())
            val columnScope = f0.j_2.a
            val theme = l3_2.a
            val themeKey = l3_2.b
            val titleStyle = theme.e(composer, themeKey).A()
            val titleWeight = a0_2.i.a()
            val textAlign = j_2.b
            q9_2.g("خطا در بارگذاری اطلاعات", null, 0L, null, 0L, null, titleWeight, null, 0L, null,
                j_2.h(textAlign.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 129982)
            // This inner group is opened whether or not the detail line is shown, so the G/i
            // pairing is the same on both paths.
            composer.G(-376631509)
            val message = loadState.message
            // The detail text and its 4f spacer are skipped when message is null or when k0
            // returns true for it.
            if (message != null && !qb.a0_2.k0(message)) {
                f0.s0_2.a(e_2.i(modifierCompanion, k3.h_2.l(4f)), composer, 6)
                val detail = loadState.message
                val detailStyle = theme.e(composer, themeKey).e()
                q9_2.g(detail, null, theme.a(composer, themeKey).E(), null, 0L, null, null, null, 0L, null,
                    j_2.h(textAlign.a()), 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 130042)
            }
            composer.i()
            f0.s0_2.a(e_2.i(modifierCompanion, k3.h_2.l(12f)), composer, 6)
            composer.G(-376611039)
            val retryChanged = composer.F(retryState)
            var retryAction = composer.t()
            // The retry lambda is rebuilt and stored with M only when retryState changed per F or
            // the slot still holds m_2.a.a(). Otherwise the stored instance is reused.
            if (retryChanged || retryAction == m_2.a.a()) {
                retryAction = w8.a_2<h0_2> { retry(retryState) }
                composer.M(retryAction)
            }
            val onRetry = retryAction as w8.a_2<h0_2>
            composer.i()
            q0_2.e(onRetry, null, false, null, null, null, null, null, null, LoanDetailsComposables.retryButtonLabelLambda,
                composer, 805306368, 510)
            // Two A() calls close the column and then the box that encloses it, in reverse of the
            // order they were opened.
            composer.A()
            composer.A()
            composer.i()
        } else {
            // Any state other than the four handled ones closes its group and throws n_2.
            if (loadState !is LoanState.Success) {
                composer.G(966738144)
                composer.i()
                throw n_2()
            }
            composer.G(-93091569)
            val loan = loadState.loan
            val modifierCompanion = n1.m_2.a_5
            val scrollModifier = a1_2.g(d_2.h(e_2.f(modifierCompanion, 0.0f, 1, null), paddingValues), cardModifier,
                false, null, false, 14, null)
            val largeSpacing = 16f
            val horizontalPadding = k3.h_2.l(largeSpacing)
            val smallSpacing = 8f
            val contentModifier = d_2.j(scrollModifier, horizontalPadding, k3.h_2.l(smallSpacing))
            val columnPolicy = f0.g_2.a(b_2.a.f(), n1.e_2.a.k(), composer, 0)
            val columnHash = h_2.a(composer, 0)
            val columnLocals = composer.y()
            val columnMaterialized = k_2.e(composer, contentModifier)
            val uiNode = g_2.l
            val columnFactory = uiNode.a()
            if (composer.J() == null) {
                h_2.d()
            }
            composer.C()
            if (composer.H()) {
                composer.a(columnFactory)
            } else {
                composer.d()
            }
            val columnUpdater = k5_2.a(composer)
            k5_2.b(columnUpdater, columnPolicy, uiNode.c())
            k5_2.b(columnUpdater, columnLocals, uiNode.e())
            val columnSetHash = uiNode.b()
            if (columnUpdater.H() || columnUpdater.t() != columnHash) {
                columnUpdater.M(columnHash)
                columnUpdater.p(columnHash, columnSetHash)
            }
            k5_2.b(columnUpdater, columnMaterialized, uiNode.d())
            val columnScope = f0.j_2.a
            composeWith(composer) { LoanHeaderCard(loan, installments, viewModel) }
            f0.s0_2.a(e_2.i(modifierCompanion, k3.h_2.l(largeSpacing)), composer, 6)

            // Only the exact string "PAID" counts as paid. "UNPAID", "OVERDUE" and any other
            // status, including other letter cases, go to the unpaid total.
            val paidInstallments = ArrayList<Installment>()
            val paidFilterIterator = installments.iterator()
            while (paidFilterIterator.hasNext()) {
                val item = paidFilterIterator.next()
                if (item.status == "PAID") {
                    paidInstallments.add(item)
                }
            }
            val paidSumIterator = paidInstallments.iterator()
            // Sums are accumulated as Long and converted to Float afterwards. Example: paid
            // amounts 1_500_000 and 2_000_000 give paidSum 3_500_000, so paidTotal = 3.5E6.
            var unpaidSum = 0L
            var paidSum = 0L
            while (paidSumIterator.hasNext()) {
                paidSum += paidSumIterator.next().amount
            }
            val paidTotal = paidSum.toFloat()
            val unpaidInstallments = ArrayList<Installment>()
            val unpaidFilterIterator = installments.iterator()
            while (unpaidFilterIterator.hasNext()) {
                val item = unpaidFilterIterator.next()
                if (item.status != "PAID") {
                    unpaidInstallments.add(item)
                }
            }
            val unpaidSumIterator = unpaidInstallments.iterator()
            while (unpaidSumIterator.hasNext()) {
                unpaidSum += unpaidSumIterator.next().amount
            }
            val unpaidTotal = unpaidSum.toFloat()

            composer.G(1071579300)
            // With no installments, both the summary card and its spacer are left out. The
            // surrounding group is still opened and closed.
            if (!installments.isEmpty()) {
                val summaryModifier = d_2.k(e_2.h(modifierCompanion, 0.0f, 1, null), 0.0f, k3.h_2.l(smallSpacing), 1, null)
                val summaryShape = l0.g_2.c(k3.h_2.l(18f))
                val cardDefaults = x0.s0_2.a
                val summaryTheme = l3_2.a
                val summaryThemeKey = l3_2.b
                y0_2.e(summaryModifier, summaryShape,
                    cardDefaults.b(summaryTheme.a(composer, summaryThemeKey).U(), 0L, 0L, 0L, composer, x0.s0_2.b shl 12, 14),
                    null,
                    z.k_2.a(k3.h_2.l(1f), summaryTheme.a(composer, summaryThemeKey).K()),
                    i1.g_2.d(546671492, true, LoanCardContent(paidFilter, searchQuery, paidTotal, unpaidTotal),
                        composer, 54) as q_2<Any?, m_2, Int, h0_2>,
                    composer, 196614, 8)
                f0.s0_2.a(e_2.i(modifierCompanion, k3.h_2.l(smallSpacing)), composer, 6)
            }
            composer.i()

            // The search field text is read from statusFilter; the chips below read searchState.
            val searchText = getQueryState(statusFilter)
            composer.G(1071769748)
            val searchViewModel = viewModel
            // Unlike the F checks used elsewhere, this lambda is rebuilt only when composer.u
            // reports a change of viewModel.
            val searchChanged = composer.u(searchViewModel)
            var searchAction = composer.t()
            if (searchChanged || searchAction == m_2.a.a()) {
                searchAction = w8.l_2<String, h0_2> { query -> onSearchChanged(searchViewModel, query) }
                composer.M(searchAction)
            }
            val onSearchChange = searchAction as w8.l_2<String, h0_2>
            composer.i()
            val fieldModifier = d_2.k(e_2.h(modifierCompanion, 0.0f, 1, null), 0.0f, k3.h_2.l(smallSpacing), 1, null)
            val composables = LoanDetailsComposables
            val searchLabel = composables.installmentPlaceholderLambda
            val searchIcon = composables.navigationIconLambda
            val fieldShape = l0.g_2.c(k3.h_2.l(12f))
            r6_2.e(searchText, onSearchChange, fieldModifier, false, false, null, searchLabel, null, searchIcon, null, null,
                null, null, false, null, null, null, true, 0, 0, null, fieldShape, null, composer, 102236544, 12582912, 0,
                6160056)

            val chipRowModifier = a1_2.b(e_2.h(modifierCompanion, 0.0f, 1, null), a1_2.c(0, composer, 0, 1), false, null,
                false, 14, null)
            val arrangement = b_2.a
            val rowArrangement = arrangement.m(k3.h_2.l(smallSpacing))
            val alignments = n1.e_2.a
            val rowPolicy = f0.n0_2.b(rowArrangement, alignments.l(), composer, 6)
            val rowHash = h_2.a(composer, 0)
            val rowLocals = composer.y()
            val rowMaterialized = k_2.e(composer, chipRowModifier)
            val rowNode = g_2.l
            val rowFactory = rowNode.a()
            if (composer.J() == null) {
                h_2.d()
            }
            composer.C()
            if (composer.H()) {
                composer.a(rowFactory)
            } else {
                composer.d()
            }
            val rowUpdater = k5_2.a(composer)
            k5_2.b(rowUpdater, rowPolicy, rowNode.c())
            k5_2.b(rowUpdater, rowLocals, rowNode.e())
            val rowSetHash = rowNode.b()
            if (rowUpdater.H() || rowUpdater.t() != rowHash) {
                rowUpdater.M(rowHash)
                rowUpdater.p(rowHash, rowSetHash)
            }
            k5_2.b(rowUpdater, rowMaterialized, rowNode.d())
            val rowScope = f0.q0_2.a

            // The chip literals "ALL", "PAID", "UNPAID" and "OVERDUE" must match the values passed
            // to setStatusFilter in the companion, or no chip will show as selected.
            val allSelected = getStatusState(searchState) == "ALL"
            composer.G(-376333839)
            val filterViewModel = viewModel
            val allChanged = composer.u(filterViewModel)
            var allAction = composer.t()
            if (allChanged || allAction == m_2.a.a()) {
                allAction = w8.a_2<h0_2> { selectAllFilter(filterViewModel) }
                composer.M(allAction)
            }
            val onAllClick = allAction as w8.a_2<h0_2>
            composer.i()
            val allLabel = composables.allLabelLambda
            j1_2.r(allSelected, onAllClick, allLabel, null, false, null, null, null, null, null, null, null, composer, 384, 0,
                4088)

            val paidSelected = getStatusState(searchState) == "PAID"
            composer.G(-376325230)
            val paidChanged = composer.u(filterViewModel)
            var paidAction = composer.t()
            if (paidChanged || paidAction == m_2.a.a()) {
                paidAction = w8.a_2<h0_2> { selectPaidFilter(filterViewModel) }
                composer.M(paidAction)
            }
            val onPaidClick = paidAction as w8.a_2<h0_2>
            composer.i()
            j1_2.r(paidSelected, onPaidClick, composables.paidLabelLambda, null, false, null, null, null, null, null, null,
                null, composer, 384, 0, 4088)

            val unpaidSelected = getStatusState(searchState) == "UNPAID"
            composer.G(-376316300)
            val unpaidChanged = composer.u(filterViewModel)
            var unpaidAction = composer.t()
            if (unpaidChanged || unpaidAction == m_2.a.a()) {
                unpaidAction = w8.a_2<h0_2> { selectUnpaidFilter(filterViewModel) }
                composer.M(unpaidAction)
            }
            val onUnpaidClick = unpaidAction as w8.a_2<h0_2>
            composer.i()
            j1_2.r(unpaidSelected, onUnpaidClick, composables.unpaidLabelLambda, null, false, null, null, null, null, null,
                null, null, composer, 384, 0, 4088)

            val overdueSelected = getStatusState(searchState) == "OVERDUE"
            composer.G(-376307243)
            val overdueChanged = composer.u(filterViewModel)
            var overdueAction = composer.t()
            if (overdueChanged || overdueAction == m_2.a.a()) {
                overdueAction = w8.a_2<h0_2> { selectOverdueFilter(filterViewModel) }
                composer.M(overdueAction)
            }
            val onOverdueClick = overdueAction as w8.a_2<h0_2>
            composer.i()
            j1_2.r(overdueSelected, onOverdueClick, composables.overdueLabelLambda, null, false, null, null, null, null,
                null, null, null, composer, 384, 0, 4088)
            // Closes the chip row opened above.
            composer.A()

            f0.s0_2.a(e_2.i(modifierCompanion, k3.h_2.l(largeSpacing)), composer, 6)
            val sectionTheme = l3_2.a
            val sectionThemeKey = l3_2.b
            val sectionStyle = sectionTheme.e(composer, sectionThemeKey).A()
            val sectionWeight = a0_2.i.a()
            val sectionColor = sectionTheme.a(composer, sectionThemeKey).L()
            q9_2.g("اقساط وام", null, sectionColor, null, 0L, null, sectionWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, sectionStyle, composer, 1572870, 0, 131002)
            f0.s0_2.a(e_2.i(modifierCompanion, k3.h_2.l(smallSpacing)), composer, 6)

            // The spinner depends on installmentsState being null, while the empty check and the
            // list use the filteredInstallments and installments passed to the constructor.
            if (getInstallmentsValue(installmentsState) == null) {
                composer.G(-1132273449)
                val loadingModifier = d_2.i(e_2.h(modifierCompanion, 0.0f, 1, null), k3.h_2.l(24f))
                val loadingPolicy = f0.d_2.g(alignments.e(), false)
                val loadingHash = h_2.a(composer, 0)
                val loadingLocals = composer.y()
                val loadingMaterialized = k_2.e(composer, loadingModifier)
                val loadingFactory = rowNode.a()
                if (composer.J() == null) {
                    h_2.d()
                }
                composer.C()
                if (composer.H()) {
                    composer.a(loadingFactory)
                } else {
                    composer.d()
                }
                val loadingUpdater = k5_2.a(composer)
                k5_2.b(loadingUpdater, loadingPolicy, rowNode.c())
                k5_2.b(loadingUpdater, loadingLocals, rowNode.e())
                val loadingSetHash = rowNode.b()
                if (loadingUpdater.H() || loadingUpdater.t() != loadingHash) {
                    loadingUpdater.M(loadingHash)
                    loadingUpdater.p(loadingHash, loadingSetHash)
                }
                k5_2.b(loadingUpdater, loadingMaterialized, rowNode.d())
                val loadingScope = androidx.compose.foundation.layout.a_2.a
                h7.i(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                composer.A()
                composer.i()
            } else if (filteredInstallments.isEmpty()) {
                composer.G(-1131800141)
                y0_2.i(e_2.h(modifierCompanion, 0.0f, 1, null), l0.g_2.c(k3.h_2.l(largeSpacing)), null, null, null,
                    i1.g_2.d(725380834, true, EmptyInstallmentsContent(searchState, statusFilter), composer,
                        54) as q_2<Any?, m_2, Int, h0_2>,
                    composer, 196614, 28)
                composer.i()
            } else {
                composer.G(-1130496405)
                val listModifier = e_2.h(modifierCompanion, 0.0f, 1, null)
                val listPolicy = f0.g_2.a(arrangement.m(k3.h_2.l(10f)), alignments.k(), composer, 6)
                val listHash = h_2.a(composer, 0)
                val listLocals = composer.y()
                val listMaterialized = k_2.e(composer, listModifier)
                val listFactory = rowNode.a()
                if (composer.J() == null) {
                    h_2.d()
                }
                composer.C()
                if (composer.H()) {
                    composer.a(listFactory)
                } else {
                    composer.d()
                }
                val listUpdater = k5_2.a(composer)
                k5_2.b(listUpdater, listPolicy, rowNode.c())
                k5_2.b(listUpdater, listLocals, rowNode.e())
                val listSetHash = rowNode.b()
                if (listUpdater.H() || listUpdater.t() != listHash) {
                    listUpdater.M(listHash)
                    listUpdater.p(listHash, listSetHash)
                }
                k5_2.b(listUpdater, listMaterialized, rowNode.d())
                val listScope = f0.j_2.a
                composer.G(-376220410)
                // The display number lookup scans installments linearly for every filtered item,
                // so the cost grows with the product of the two list sizes.
                for (installment in filteredInstallments) {
                    // Position of the installment in the full list, used as its display number.
                    val indexIterator = installments.iterator()
                    var index = 0
                    while (true) {
                        if (!indexIterator.hasNext()) {
                            index = -1
                            break
                        }
                        // The first match by id wins. With duplicate ids, every duplicate shows
                        // the number of the first one.
                        if (indexIterator.next().id == installment.id) {
                            break
                        }
                        index++
                    }
                    // Example: the third item in installments has index 2, so its number is 3. An
                    // id not found yields -1 + 1 = 0, which is raised to 1 below.
                    var number = index + 1
                    // R is called with installment.id before the number is clamped, and is matched
                    // by U() at the end of each iteration. Keep that pair inside the loop body.
                    composer.R(53055781, installment.id)
                    if (number <= 0) {
                        number = 1
                    }
                    composer.G(53067419)
                    val selectedState = selectedInstallment
                    // These checks use the non-short-circuit `or`, so F runs on all three values
                    // every time, even after an earlier one reports a change.
                    val keysChanged = composer.F(selectedState) or composer.F(installment)
                    val dialogState = overdueFilter
                    val allKeysChanged = keysChanged or composer.F(dialogState)
                    var clickAction = composer.t()
                    if (allKeysChanged || clickAction == m_2.a.a()) {
                        clickAction = w8.a_2<h0_2> { selectInstallment(installment, selectedState, dialogState) }
                        composer.M(clickAction)
                    }
                    val onInstallmentClick = clickAction as w8.a_2<h0_2>
                    composer.i()
                    composeWith(composer) { InstallmentCard(installment, number, viewModel, onInstallmentClick) }
                    composer.U()
                }
                composer.i()
                composer.A()
                // The trailing spacer is added only when the list is shown.
                f0.s0_2.a(e_2.i(n1.m_2.a_5, k3.h_2.l(largeSpacing)), composer, 6)
                composer.i()
            }
            composer.A()
            composer.i()
        }
        if (w_2.P()) {
            w_2.X()
        }
    }

    companion object {
        @JvmStatic
        fun onSearchChanged(viewModel: LoanDetailsViewModel, query: String): h0_2 {
            viewModel.setInstallmentSearchQuery(query)
            return h0_2.a
        }

        @JvmStatic
        fun selectAllFilter(viewModel: LoanDetailsViewModel): h0_2 {
            // Must match the literal that the chip row compares against
            // getStatusState(searchState).
            viewModel.setStatusFilter("ALL")
            return h0_2.a
        }

        @JvmStatic
        fun selectPaidFilter(viewModel: LoanDetailsViewModel): h0_2 {
            viewModel.setStatusFilter("PAID")
            return h0_2.a
        }

        @JvmStatic
        fun selectUnpaidFilter(viewModel: LoanDetailsViewModel): h0_2 {
            viewModel.setStatusFilter("UNPAID")
            return h0_2.a
        }

        @JvmStatic
        fun selectOverdueFilter(viewModel: LoanDetailsViewModel): h0_2 {
            viewModel.setStatusFilter("OVERDUE")
            return h0_2.a
        }

        @JvmStatic
        fun selectInstallment(
            installment: Installment,
            selectedInstallment: b2_2<Installment?>,
            overdueFilter: b2_2<Boolean>
        ): h0_2 {
            // The selection is stored before the flag is set, so the item is already in place when
            // overdueFilter becomes true.
            setItemState(selectedInstallment, installment)
            setPaidFilterOn(overdueFilter, true)
            return h0_2.a
        }

        @JvmStatic
        fun retry(paidFilterState: z1_2): h0_2 {
            // Each tap raises the count read by getRetryCount by exactly one, starting from
            // whatever value it holds.
            setRetryCount(paidFilterState, getRetryCount(paidFilterState) + 1)
            return h0_2.a
        }
    }
}
