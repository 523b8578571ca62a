/*
 * Draws the body of the loan details screen inside the given padding. The layout depends on the
 * loan state: a centered spinner, a centered not-found message, an error message with a retry
 * button, or the scrollable details. The details layout stacks a header card, a paid/unpaid
 * summary card, a search field, a row of four status chips, a section title, and then a spinner,
 * an empty-state card or one card per filtered installment. Taps reach outside state only through
 * the companion helpers: search and chip taps go to the view model, retry raises retryCountState,
 * and an installment tap writes selectedInstallment and then statusDialogState. Each event lambda
 * is cached in a remembered slot and rebuilt only when a value it uses changes, so every group and
 * node start call must be matched by its end call in the same order on each pass.
 */
package app.ui.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.verticalScroll

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

import model.Installment

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.State

import androidx.compose.runtime.Updater

import app.auth2.LoanViewModel as LoanDetailsViewModel

import androidx.compose.runtime.isTraceInProgress

import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.Button
import app.ui.Card
import app.ui.CircularProgressIndicator
import app.ui.FilterChip
import app.ui.OutlinedCard
import app.ui.OutlinedTextField
import app.ui.Spacer
import app.ui.Text
import app.ui.cardColors
import app.ui.colorScheme
import app.ui.typography
import compose.HiddenApi
import compose.composeWith
import compose.rememberComposableLambda

// Scaffold content of the loan details screen; the layout depends on the current loading state.
class LoanDetailsContent(
    val scrollState: ScrollState,
    val loanState: State<out LoanState>,
    val retryCountState: MutableIntState,
    val installments: List<Installment>,
    val viewModel: LoanDetailsViewModel,
    val filteredInstallments: List<Installment>,
    val chartMenuState: MutableState<Boolean>,
    val chartTypeState: MutableState<String>,
    val searchQueryState: State<String>,
    val statusFilterState: State<String>,
    val installmentsState: State<List<Installment>?>,
    val selectedInstallment: MutableState<Installment?>,
    val statusDialogState: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * This is the three-argument content lambda the scaffold calls. All work goes to drawContent
     * with the same padding, composer and change bits, so a caller can use either entry point.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        drawContent(paddingValues, composer, changed)
    }

    /**
     * Builds the UI for one composition pass. Only paddingValues comes in as an argument; every
     * other input is a constructor field. Because of that, the skip test below looks only at the
     * padding's change bits and at composer.skipping. The unchecked casts apply to values read
     * back from remembered slots, which are typed Any?, and to the results of
     * rememberComposableLambda.
     */
    @Suppress("UNCHECKED_CAST")
    fun drawContent(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When neither bit of 6 is set yet, 4 or 2 is stored depending on
        // composer.changed(paddingValues). Example: changed = 0 and a change gives dirty = 4, so the
        // skip test at the next check fails.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // When bit 2 is set, bit 16 is set and bit 1 is clear (18 = 0x12), and composer.skipping
        // holds, the body is skipped after composer.skipToGroupEnd(). This return comes before
        // traceEventStart, so no matching traceEventEnd is owed.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // traceEventStart here and traceEventEnd at the end both run only when isTraceInProgress() is
        // true. Any new early return after this point must also call traceEventEnd.
        if (isTraceInProgress()) {
            traceEventStart(747056614, dirty, -1,
                "example.sampleapp.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous> (LoanDetailsScreen.kt:254)")
        }
        // The state is read once through getLoadState, and every branch test below uses this same
        // value. So within one pass the chosen layout and the values it reads, such as the error
        // message or the loan, all come from one snapshot.
        val loadState = getLoadState(loanState)
        // Branches are tried in order: Loading, NotFound, Error, Success. Each opens its own replace
        // group with a distinct key and closes it with endReplaceGroup(). Every startReusableNode()
        // in a node sequence is matched by an endNode().
        if (loadState == LoanState.Loading) {
            composer.startReplaceGroup(-96297961)
            // The box fills the space the scaffold leaves after its padding and centers its single
            // child, the spinner.
            val boxModifier = Modifier.fillMaxSize().padding(paddingValues)
            val boxPolicy = HiddenApi.boxMeasurePolicy(Alignment.Center, false)
            // The key hash and the composition-local map are captured before the node starts. They
            // are then written into the new or reused node through the updater below.
            val compositeKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = HiddenApi.materializeModifier(composer, boxModifier)
            val uiNode = HiddenApi.COMPOSE_UI_NODE
            val factory = uiNode.constructor
            // Each node below repeats this sequence: the applier check, startReusableNode(), then
            // createNode(factory) when inserting or useNode() otherwise, followed by the updater writes. Keep the steps in this
            // order in every copy.
            if (composer.applier == null) {
                HiddenApi.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // In the Compose runtime, Updater.set runs its setter when the node is newly created
            // or when the value differs from the one last written. Writing the same policy again
            // on a later pass costs no update.
            val updater = Updater<Any>(composer)
            updater.set(boxPolicy, uiNode.setMeasurePolicy)
            updater.set(localMap, uiNode.setResolvedCompositionLocals)
            val setCompositeKeyHash = uiNode.setCompositeKeyHash
            // The hash writes run only when composer.inserting is true or the remembered value differs
            // from compositeKeyHash. An unchanged hash skips both.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, uiNode.setModifier)
            // The spinner is the only child of the box, and the endNode call that follows closes
            // the box right after it.
            CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            composer.endNode()
            composer.endReplaceGroup()
        } else if (loadState == LoanState.NotFound) {
            composer.startReplaceGroup(-95903393)
            // This is the same centered box as the loading case, with an extra 24.dp inset inside
            // the scaffold padding so the message stays clear of the screen edges.
            val boxModifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp)
            val boxPolicy = HiddenApi.boxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = HiddenApi.materializeModifier(composer, boxModifier)
            val uiNode = HiddenApi.COMPOSE_UI_NODE
            val factory = uiNode.constructor
            if (composer.applier == null) {
                HiddenApi.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<Any>(composer)
            updater.set(boxPolicy, uiNode.setMeasurePolicy)
            updater.set(localMap, uiNode.setResolvedCompositionLocals)
            val setCompositeKeyHash = uiNode.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, uiNode.setModifier)
            val theme = MaterialTheme
            val themeKey = HiddenApi.MATERIAL_THEME_STABLE
            val titleStyle = theme.typography(composer, themeKey).titleMedium
            val titleWeight = FontWeight.Bold
            // The message is bold and centered, uses the theme's titleMedium style, and is colored
            // with onSurfaceVariant, passed as its raw color value.
            Text("وام موردنظر یافت نشد", null, theme.colorScheme(composer, themeKey).onSurfaceVariant.value.toLong(), null, 0L, null, titleWeight, null, 0L, null,
                TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 129978)
            composer.endNode()
            composer.endReplaceGroup()
        } else if (loadState is LoanState.Error) {
            // The error layout nests a column inside a full-size centered box: a title, an
            // optional detail line, a 12.dp gap, then the retry button. Two nodes are opened here,
            // so two endNode calls close them further down.
            composer.startReplaceGroup(-95118876)
            val modifierCompanion = Modifier
            val boxModifier = modifierCompanion.fillMaxSize().padding(paddingValues).padding(24.dp)
            val alignments = Alignment
            val center = alignments.Center
            val boxPolicy = HiddenApi.boxMeasurePolicy(center, false)
            val boxHash = HiddenApi.currentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = HiddenApi.materializeModifier(composer, boxModifier)
            val uiNode = HiddenApi.COMPOSE_UI_NODE
            val boxFactory = uiNode.constructor
            if (composer.applier == null) {
                HiddenApi.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<Any>(composer)
            boxUpdater.set(boxPolicy, uiNode.setMeasurePolicy)
            boxUpdater.set(boxLocals, uiNode.setResolvedCompositionLocals)
            val boxSetHash = uiNode.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash)
                composer.apply(boxHash, boxSetHash)
            }
            boxUpdater.set(boxMaterialized, uiNode.setModifier)
            val horizontalCenter = alignments.CenterHorizontally
            // The column stacks its children from the top and centers each one horizontally. Its
            // own modifier is the bare Modifier, so the column wraps its content and the outer box
            // centers the whole block.
            val columnPolicy = HiddenApi.columnMeasurePolicy(Arrangement.Top, horizontalCenter, composer, 48)
            val columnHash = HiddenApi.currentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = HiddenApi.materializeModifier(composer, modifierCompanion)
            val columnFactory = uiNode.constructor
            if (composer.applier == null) {
                HiddenApi.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater<Any>(composer)
            columnUpdater.set(columnPolicy, uiNode.setMeasurePolicy)
            columnUpdater.set(columnLocals, uiNode.setResolvedCompositionLocals)
            val columnSetHash = uiNode.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, columnSetHash)
            }
            columnUpdater.set(columnMaterialized, uiNode.setModifier)
            val theme = MaterialTheme
            val themeKey = HiddenApi.MATERIAL_THEME_STABLE
            val titleStyle = theme.typography(composer, themeKey).titleMedium
            val titleWeight = FontWeight.Bold
            val textAlign = TextAlign
            Text("خطا در بارگذاری اطلاعات", null, 0L, null, 0L, null, titleWeight, null, 0L, null,
                textAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 129982)
            // This inner group is opened whether or not the detail line is shown, so the group
            // pairing is the same on both paths.
            composer.startReplaceGroup(-376631509)
            // The message comes from the same loadState snapshot taken at the top, so the check
            // and the text shown always agree.
            val message = loadState.message
            // The detail text and its 4.dp spacer are skipped when message is null or blank.
            if (message != null && !message.isBlank()) {
                // A 4.dp gap keeps the detail line apart from the bold title. It lives inside the
                // inner group together with the text, so both appear or vanish together.
                Spacer(modifierCompanion.height(4.dp), composer, 6)
                val detail = loadState.message
                val detailStyle = theme.typography(composer, themeKey).bodySmall
                Text(detail, null, theme.colorScheme(composer, themeKey).onSurfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null,
                    textAlign.Center, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 130042)
            }
            composer.endReplaceGroup()
            // A fixed 12.dp gap separates the text block from the button, whether or not the
            // detail line was shown.
            Spacer(modifierCompanion.height(12.dp), composer, 6)
            composer.startReplaceGroup(-376611039)
            val retryChanged = composer.changed(retryCountState)
            var retryAction = composer.rememberedValue()
            // The retry lambda is rebuilt and stored only when retryCountState changed or the slot
            // still holds Composer.Empty. Otherwise the stored instance is reused.
            if (retryChanged || retryAction == Composer.Empty) {
                // retry receives the state holder itself, not its current number. The count is
                // therefore read when the button is tapped, not when this lambda was built, so a
                // cached lambda never adds one to a stale value.
                retryAction = { retry(retryCountState) }
                composer.updateRememberedValue(retryAction)
            }
            // The remembered slot is typed Any?, so the stored value is cast back to a no-argument
            // function before it is given to the button.
            val onRetry = retryAction as Function0<Unit>
            composer.endReplaceGroup()
            // The button label comes from a lambda held by LoanDetailsComposables. Each click runs
            // onRetry, which raises retryCountState by one through the companion's retry.
            Button(onRetry, null, false, null, null, null, null, null, null, LoanDetailsComposables.retryButtonLabelLambda,
                composer, 805306368, 510)
            // Two endNode() calls close the column and then the box that encloses it, in reverse of the
            // order they were opened.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // Any state other than the four handled ones closes its group and throws
            // NoWhenBranchMatchedException.
            if (loadState !is LoanState.Success) {
                composer.startReplaceGroup(966738144)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
            // The details layout is one vertically scrolling column that holds every section. It
            // is padded 16.dp horizontally and 8.dp vertically inside the scaffold padding.
            composer.startReplaceGroup(-93091569)
            val loan = loadState.loan
            val modifierCompanion = Modifier
            // verticalScroll uses the scrollState passed in by the caller. The scroll position is
            // therefore held outside this object and is not reset when this content object is
            // rebuilt.
            val scrollModifier = modifierCompanion.fillMaxSize().padding(paddingValues).verticalScroll(scrollState)
            // largeSpacing and smallSpacing are the 16 and 8 dp steps used for the paddings and
            // spacers throughout this branch. Changing one of them moves every gap that uses it.
            val largeSpacing = 16f
            val horizontalPadding = largeSpacing.dp
            val smallSpacing = 8f
            val contentModifier = scrollModifier.padding(horizontalPadding, smallSpacing.dp)
            // Children align to the start side, which follows the layout direction, so in
            // right-to-left locales they line up on the right.
            val columnPolicy = HiddenApi.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = HiddenApi.currentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = HiddenApi.materializeModifier(composer, contentModifier)
            val uiNode = HiddenApi.COMPOSE_UI_NODE
            val columnFactory = uiNode.constructor
            if (composer.applier == null) {
                HiddenApi.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater<Any>(composer)
            columnUpdater.set(columnPolicy, uiNode.setMeasurePolicy)
            columnUpdater.set(columnLocals, uiNode.setResolvedCompositionLocals)
            val columnSetHash = uiNode.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, columnSetHash)
            }
            columnUpdater.set(columnMaterialized, uiNode.setModifier)
            // The header card gets the loaded loan, the view model and the full installments list,
            // not the filtered one. Its contents therefore do not change with the search text or
            // the status chips.
            composeWith(composer) { LoanHeaderCard(loan, installments, viewModel) }
            Spacer(modifierCompanion.height(largeSpacing.dp), composer, 6)

            // The summary totals are computed from the full list on every pass. An installment
            // counts as paid only when its status is exactly PAID; every other status, including
            // OVERDUE, goes to the unpaid side. Example: amounts 100 PAID, 50 UNPAID and 30
            // OVERDUE give paidTotal 100f and unpaidTotal 80f.
            val paidInstallments = ArrayList<Installment>()
            val paidFilterIterator = installments.iterator()
            while (paidFilterIterator.hasNext()) {
                val item = paidFilterIterator.next()
                if (item.status == "PAID") {
                    paidInstallments.add(item)
                }
            }
            val paidSumIterator = paidInstallments.iterator()
            // Both sums are kept as Long while the amounts are added. unpaidSum is declared here
            // but is filled only by the second loop below.
            var unpaidSum = 0L
            var paidSum = 0L
            while (paidSumIterator.hasNext()) {
                paidSum += paidSumIterator.next().amount
            }
            // Each total is converted to Float only after summing, because the chart content takes
            // the two totals as Float values.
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

            // This group is opened whether or not the card is shown, so the group pairing is the
            // same on both paths. With no installments at all, the summary card and its trailing
            // spacer are left out.
            composer.startReplaceGroup(1071579300)
            if (!installments.isEmpty()) {
                val summaryModifier = modifierCompanion.fillMaxWidth().padding(vertical = smallSpacing.dp)
                val summaryShape = RoundedCornerShape(18.dp)
                val cardDefaults = CardDefaults
                val summaryTheme = MaterialTheme
                val summaryThemeKey = HiddenApi.MATERIAL_THEME_STABLE
                // The card uses the theme surface color, a 1.dp outlineVariant border and 18.dp
                // corners. Its body is LoanCardContent, which receives the chart menu and chart
                // type states along with the paid and unpaid totals.
                Card(summaryModifier, summaryShape,
                    cardDefaults.cardColors(summaryTheme.colorScheme(composer, summaryThemeKey).surface.value.toLong(), 0L, 0L, 0L, composer, HiddenApi.CARD_DEFAULTS_STABLE shl 12, 14),
                    null,
                    BorderStroke(1.dp, summaryTheme.colorScheme(composer, summaryThemeKey).outlineVariant),
                    rememberComposableLambda(546671492, true, LoanCardContent(chartMenuState, chartTypeState, paidTotal, unpaidTotal),
                        composer, 54) as Function3<Any?, Composer, Int, Unit>,
                    composer, 196614, 8)
                Spacer(modifierCompanion.height(smallSpacing.dp), composer, 6)
            }
            composer.endReplaceGroup()

            // The search field shows searchQueryState; the chips below read statusFilterState.
            val searchText = getQueryState(searchQueryState)
            composer.startReplaceGroup(1071769748)
            val searchViewModel = viewModel
            // Unlike the changed checks used elsewhere, this lambda is rebuilt only when
            // composer.changedInstance reports a change of viewModel.
            val searchChanged = composer.changedInstance(searchViewModel)
            var searchAction = composer.rememberedValue()
            if (searchChanged || searchAction == Composer.Empty) {
                // The lambda captures the view model instance that was current when it was built,
                // which is why a new instance forces a rebuild. Each edit forwards the full new
                // text to onSearchChanged.
                searchAction = { query: String -> onSearchChanged(searchViewModel, query) }
                composer.updateRememberedValue(searchAction)
            }
            val onSearchChange = searchAction as Function1<String, Unit>
            composer.endReplaceGroup()
            val fieldModifier = modifierCompanion.fillMaxWidth().padding(vertical = smallSpacing.dp)
            val composables = LoanDetailsComposables
            val searchLabel = composables.searchLabelLambda
            val searchIcon = composables.searchIconLambda
            val fieldShape = RoundedCornerShape(12.dp)
            // The field shows searchText, full width with 8.dp vertical padding and 12.dp corners.
            // It carries a label and an icon from LoanDetailsComposables, and every edit calls
            // onSearchChange.
            OutlinedTextField(searchText, onSearchChange, fieldModifier, false, false, null, searchLabel, null, searchIcon, null, null,
                null, null, false, null, null, null, true, 0, 0, null, fieldShape, null, composer, 102236544, 12582912, 0,
                6160056)

            // The chip row scrolls sideways with its own remembered scroll state, so the four
            // chips stay reachable when they are wider than the screen. The chips are spaced 8.dp
            // apart and aligned to the top.
            val chipRowModifier = modifierCompanion.fillMaxWidth().horizontalScroll(composeWith(composer) { rememberScrollState() })
            val arrangement = Arrangement
            val rowArrangement = arrangement.spacedBy(smallSpacing.dp)
            val alignments = Alignment
            val rowPolicy = HiddenApi.rowMeasurePolicy(rowArrangement, alignments.Top, composer, 6)
            val rowHash = HiddenApi.currentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = HiddenApi.materializeModifier(composer, chipRowModifier)
            val rowNode = HiddenApi.COMPOSE_UI_NODE
            val rowFactory = rowNode.constructor
            if (composer.applier == null) {
                HiddenApi.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<Any>(composer)
            rowUpdater.set(rowPolicy, rowNode.setMeasurePolicy)
            rowUpdater.set(rowLocals, rowNode.setResolvedCompositionLocals)
            val rowSetHash = rowNode.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
                composer.apply(rowHash, rowSetHash)
            }
            rowUpdater.set(rowMaterialized, rowNode.setModifier)

            // Each chip is selected when the current status filter equals its literal. At most one
            // of ALL, PAID, UNPAID and OVERDUE is highlighted, and a filter value outside these
            // four highlights none of them.
            val allSelected = getStatusState(statusFilterState) == "ALL"
            // All four chip lambdas use the same filterViewModel, but each chip has its own group
            // and remembered slot, so each click lambda is cached separately.
            composer.startReplaceGroup(-376333839)
            val filterViewModel = viewModel
            val allChanged = composer.changedInstance(filterViewModel)
            var allAction = composer.rememberedValue()
            if (allChanged || allAction == Composer.Empty) {
                allAction = { selectAllFilter(filterViewModel) }
                composer.updateRememberedValue(allAction)
            }
            val onAllClick = allAction as Function0<Unit>
            composer.endReplaceGroup()
            val allLabel = composables.allLabelLambda
            FilterChip(allSelected, onAllClick, allLabel, null, false, null, null, null, null, null, null, null, composer, 384, 0,
                4088)

            val paidSelected = getStatusState(statusFilterState) == "PAID"
            composer.startReplaceGroup(-376325230)
            val paidChanged = composer.changedInstance(filterViewModel)
            var paidAction = composer.rememberedValue()
            if (paidChanged || paidAction == Composer.Empty) {
                paidAction = { selectPaidFilter(filterViewModel) }
                composer.updateRememberedValue(paidAction)
            }
            val onPaidClick = paidAction as Function0<Unit>
            composer.endReplaceGroup()
            FilterChip(paidSelected, onPaidClick, composables.paidLabelLambda, null, false, null, null, null, null, null, null,
                null, composer, 384, 0, 4088)

            val unpaidSelected = getStatusState(statusFilterState) == "UNPAID"
            composer.startReplaceGroup(-376316300)
            val unpaidChanged = composer.changedInstance(filterViewModel)
            var unpaidAction = composer.rememberedValue()
            if (unpaidChanged || unpaidAction == Composer.Empty) {
                unpaidAction = { selectUnpaidFilter(filterViewModel) }
                composer.updateRememberedValue(unpaidAction)
            }
            val onUnpaidClick = unpaidAction as Function0<Unit>
            composer.endReplaceGroup()
            FilterChip(unpaidSelected, onUnpaidClick, composables.unpaidLabelLambda, null, false, null, null, null, null, null,
                null, null, composer, 384, 0, 4088)

            val overdueSelected = getStatusState(statusFilterState) == "OVERDUE"
            composer.startReplaceGroup(-376307243)
            val overdueChanged = composer.changedInstance(filterViewModel)
            var overdueAction = composer.rememberedValue()
            if (overdueChanged || overdueAction == Composer.Empty) {
                overdueAction = { selectOverdueFilter(filterViewModel) }
                composer.updateRememberedValue(overdueAction)
            }
            val onOverdueClick = overdueAction as Function0<Unit>
            composer.endReplaceGroup()
            FilterChip(overdueSelected, onOverdueClick, composables.overdueLabelLambda, null, false, null, null, null, null,
                null, null, null, composer, 384, 0, 4088)
            // This closes the chip row node; the four chips above are its only children.
            composer.endNode()

            Spacer(modifierCompanion.height(largeSpacing.dp), composer, 6)
            val sectionTheme = MaterialTheme
            val sectionThemeKey = HiddenApi.MATERIAL_THEME_STABLE
            val sectionStyle = sectionTheme.typography(composer, sectionThemeKey).titleMedium
            val sectionWeight = FontWeight.Bold
            val sectionColor = sectionTheme.colorScheme(composer, sectionThemeKey).primary.value.toLong()
            // The section title is drawn in bold titleMedium with the theme's primary color.
            Text("اقساط وام", null, sectionColor, null, 0L, null, sectionWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, sectionStyle, composer, 1572870, 0, 131002)
            Spacer(modifierCompanion.height(smallSpacing.dp), composer, 6)

            // The list area has three cases. A null installments value shows a spinner, an empty
            // filtered list shows the empty-state card, and otherwise one card is drawn per
            // filtered installment. The null test reads installmentsState, while the other two
            // cases use the filteredInstallments field.
            if (getInstallmentsValue(installmentsState) == null) {
                composer.startReplaceGroup(-1132273449)
                // This loading box spans the column width with a 24.dp inset and centers its
                // spinner. Unlike the full-screen loading state, it sits below the header, summary
                // and filters.
                val loadingModifier = modifierCompanion.fillMaxWidth().padding(24.dp)
                val loadingPolicy = HiddenApi.boxMeasurePolicy(alignments.Center, false)
                val loadingHash = HiddenApi.currentCompositeKeyHash(composer, 0)
                val loadingLocals = composer.currentCompositionLocalMap
                val loadingMaterialized = HiddenApi.materializeModifier(composer, loadingModifier)
                // The list nodes reuse rowNode's constructor and setters. Every node in this
                // branch comes from the same HiddenApi.COMPOSE_UI_NODE value.
                val loadingFactory = rowNode.constructor
                if (composer.applier == null) {
                    HiddenApi.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(loadingFactory)
                } else {
                    composer.useNode()
                }
                val loadingUpdater = Updater<Any>(composer)
                loadingUpdater.set(loadingPolicy, rowNode.setMeasurePolicy)
                loadingUpdater.set(loadingLocals, rowNode.setResolvedCompositionLocals)
                val loadingSetHash = rowNode.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != loadingHash) {
                    composer.updateRememberedValue(loadingHash)
                    composer.apply(loadingHash, loadingSetHash)
                }
                loadingUpdater.set(loadingMaterialized, rowNode.setModifier)
                CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                composer.endNode()
                composer.endReplaceGroup()
            } else if (filteredInstallments.isEmpty()) {
                composer.startReplaceGroup(-1131800141)
                // The empty-state card is full width with 16.dp corners. Its body,
                // EmptyInstallmentsContent, receives both the status filter state and the search
                // query state.
                OutlinedCard(modifierCompanion.fillMaxWidth(), RoundedCornerShape(largeSpacing.dp), null, null, null,
                    rememberComposableLambda(725380834, true, EmptyInstallmentsContent(statusFilterState, searchQueryState), composer,
                        54) as Function3<Any?, Composer, Int, Unit>,
                    composer, 196614, 28)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1130496405)
                val listModifier = modifierCompanion.fillMaxWidth()
                // Installment cards are stacked 10.dp apart and aligned to the start side.
                val listPolicy = HiddenApi.columnMeasurePolicy(arrangement.spacedBy(10.dp), alignments.Start, composer, 6)
                val listHash = HiddenApi.currentCompositeKeyHash(composer, 0)
                val listLocals = composer.currentCompositionLocalMap
                val listMaterialized = HiddenApi.materializeModifier(composer, listModifier)
                val listFactory = rowNode.constructor
                if (composer.applier == null) {
                    HiddenApi.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(listFactory)
                } else {
                    composer.useNode()
                }
                val listUpdater = Updater<Any>(composer)
                listUpdater.set(listPolicy, rowNode.setMeasurePolicy)
                listUpdater.set(listLocals, rowNode.setResolvedCompositionLocals)
                val listSetHash = rowNode.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != listHash) {
                    composer.updateRememberedValue(listHash)
                    composer.apply(listHash, listSetHash)
                }
                listUpdater.set(listMaterialized, rowNode.setModifier)
                // The loop has its own group, so the varying number of keyed groups inside it
                // stays apart from the siblings before and after it.
                composer.startReplaceGroup(-376220410)
                for (installment in filteredInstallments) {
                    // Position of the installment in the full list, used as its display number.
                    val indexIterator = installments.iterator()
                    var index = 0
                    // Worked example: with installment ids a, b and c and the item b, the walk
                    // stops at index 1, so number becomes 2. An id not found in the full list runs
                    // the iterator out and sets index to -1. That gives number 0, which the clamp
                    // below raises to 1.
                    while (true) {
                        if (!indexIterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (indexIterator.next().id == installment.id) {
                            break
                        }
                        index++
                    }
                    var number = index + 1
                    // startMovableGroup is called with installment.id before the number is clamped, and
                    // is matched by endMovableGroup() at the end of each iteration. Keep that pair inside the loop body.
                    composer.startMovableGroup(53055781, installment.id)
                    // The clamp keeps every displayed number at 1 or above.
                    if (number <= 0) {
                        number = 1
                    }
                    composer.startReplaceGroup(53067419)
                    // The click lambda captures selectedState, the installment and dialogState, so
                    // it is rebuilt whenever any of the three changes.
                    val selectedState = selectedInstallment
                    // These checks use the non-short-circuit `or`, so changed runs on all three values
                    // every time, even after an earlier one reports a change.
                    val keysChanged = composer.changed(selectedState) or composer.changed(installment)
                    val dialogState = statusDialogState
                    val allKeysChanged = keysChanged or composer.changed(dialogState)
                    var clickAction = composer.rememberedValue()
                    if (allKeysChanged || clickAction == Composer.Empty) {
                        // selectInstallment receives the state holders themselves, so the tap
                        // writes straight into the screen's selection and dialog states.
                        clickAction = { selectInstallment(installment, selectedState, dialogState) }
                        composer.updateRememberedValue(clickAction)
                    }
                    val onInstallmentClick = clickAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // Each card gets its clamped display number, the view model and the cached
                    // click lambda for this installment.
                    composeWith(composer) { InstallmentCard(installment, number, viewModel, onInstallmentClick) }
                    composer.endMovableGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
                // This trailing spacer appears only in the list case, not after the spinner or the
                // empty-state card.
                Spacer(Modifier.height(largeSpacing.dp), composer, 6)
                composer.endReplaceGroup()
            }
            // The first endNode closes the outer scrolling column, and the group call after it
            // closes the Success group, in reverse of the order they were opened.
            composer.endNode()
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * These are static helpers that the cached lambdas call. Each one takes all of its inputs as
     * parameters and holds no state of its own.
     */
    companion object {
        @JvmStatic
        fun onSearchChanged(viewModel: LoanDetailsViewModel, query: String) {
            // The text is forwarded exactly as typed; nothing is trimmed or checked here.
            viewModel.setInstallmentSearchQuery(query)
        }

        @JvmStatic
        fun selectAllFilter(viewModel: LoanDetailsViewModel) {
            // Must match the literal that the chip row compares against
            // getStatusState(statusFilterState).
            viewModel.setStatusFilter("ALL")
        }

        @JvmStatic
        fun selectPaidFilter(viewModel: LoanDetailsViewModel) {
            // This literal must match the chip's selected test. The totals above also treat this
            // same status string as paid.
            viewModel.setStatusFilter("PAID")
        }

        @JvmStatic
        fun selectUnpaidFilter(viewModel: LoanDetailsViewModel) {
            // This literal must match the text the UNPAID chip compares against the current
            // filter.
            viewModel.setStatusFilter("UNPAID")
        }

        @JvmStatic
        fun selectOverdueFilter(viewModel: LoanDetailsViewModel) {
            // This literal must match the text the OVERDUE chip compares against the current
            // filter.
            viewModel.setStatusFilter("OVERDUE")
        }

        @JvmStatic
        fun selectInstallment(
            installment: Installment,
            selectedInstallment: MutableState<Installment?>,
            statusDialogState: MutableState<Boolean>
        ) {
            // The selection is stored before the flag is set, so the item is already in place when
            // statusDialogState becomes true.
            setItemState(selectedInstallment, installment)
            setStatusDialogShown(statusDialogState, true)
        }

        @JvmStatic
        fun retry(retryCountState: MutableIntState) {
            // Each call reads the current count and writes it back plus one; for example, 2
            // becomes 3. Repeated taps therefore always produce a new value.
            setRetryCount(retryCountState, getRetryCount(retryCountState) + 1)
        }
    }
}
