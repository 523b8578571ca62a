/*
 * Builds the body of the chart card: a padded column holding a row with a bold title and a chart
 * type selector, a 12dp spacer, and a full-width 200dp-high box with InstallmentChart. Two states
 * drive it. chartMenuState decides whether the dropdown is shown and is set by openMenu and
 * closeMenu through remembered lambdas. chartTypeState holds the chosen type and goes to the
 * selector card, the menu content and the chart. The column holds the row, which holds the menu
 * box, and then the chart box. Each node is closed in reverse order of opening.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import charts.InstallmentChart
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.DropdownMenu
import app.ui.OutlinedCard
import app.ui.Spacer
import app.ui.Text
import app.ui.colorScheme
import app.ui.typography
import compose.HiddenApi
import compose.rememberComposableLambda

/**
 * Card body for the installment chart. invoke casts its three arguments to scope, composer and flags in
 * that order, so a caller passing other types makes the casts throw.
 */
class LoanCardContent(
    val chartMenuState: MutableState<Boolean>,
    val chartTypeState: MutableState<String>,
    val paidTotal: Float,
    val unpaidTotal: Float,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The remembered open and close lambdas call these static helpers, so each lambda captures
     * only the menu state.
     */
    companion object {
        @JvmStatic
        fun openMenu(state: MutableState<Boolean>) {
            // Setting true shows the dropdown, because render passes getToggleState of this state
            // as expanded.
            setToggleState(state, true)
        }

        @JvmStatic
        fun closeMenu(state: MutableState<Boolean>) {
            // Setting false hides the dropdown; the dropdown reaches this through onDismiss.
            setToggleState(state, false)
        }
    }

    // Card body: a title row with the chart type selector, a spacer and the chart itself
    @Suppress("UNCHECKED_CAST")
    fun render(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // With mask 0x11, the body is skipped when bit 0x10 is set, bit 0x01 is clear and the
        // composer is skipping. This also skips the trace pair.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This traceEventStart and the traceEventEnd at the end run under the same isTraceInProgress()
        // check and must stay paired.
        if (isTraceInProgress()) {
            traceEventStart(546671492, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoanDetailsScreen.kt:366)")
        }
        val modifier = Modifier
        val columnModifier = modifier.padding(16.dp)
        val alignment = Alignment
        val horizontalAlignment = alignment.CenterHorizontally
        val arrangement = Arrangement
        // CenterHorizontally centers the row, spacer and chart box across the column's width,
        // inside its 16dp padding.
        val columnPolicy = HiddenApi.columnMeasurePolicy(arrangement.Top, horizontalAlignment, composer, 48)
        val columnKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = HiddenApi.materializeModifier(composer, columnModifier)
        val nodeCompanion = HiddenApi.COMPOSE_UI_NODE
        val columnFactory = nodeCompanion.constructor
        // A null applier goes to invalidApplier before any node is started.
        if (composer.applier == null) {
            HiddenApi.invalidApplier()
        }
        composer.startReusableNode()
        // inserting is true when the node is first built from the factory; later passes reuse the
        // existing node through useNode.
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = Updater<Any>(composer)
        columnUpdater.set(columnPolicy, nodeCompanion.setMeasurePolicy)
        columnUpdater.set(columnLocals, nodeCompanion.setResolvedCompositionLocals)
        val columnSetKeyHash = nodeCompanion.setCompositeKeyHash
        // The key hash is applied only to a new column node or when it differs from the stored
        // one; the row, menu box and chart box repeat this step.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, columnSetKeyHash)
        }
        columnUpdater.set(columnMaterialized, nodeCompanion.setModifier)

        val rowModifier = modifier.fillMaxWidth()
        // SpaceBetween puts the title at one end of the full-width row and the selector box at the
        // other, both centered vertically.
        val rowPolicy = HiddenApi.rowMeasurePolicy(arrangement.SpaceBetween, alignment.CenterVertically, composer, 54)
        val rowKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = HiddenApi.materializeModifier(composer, rowModifier)
        val rowFactory = nodeCompanion.constructor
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
        rowUpdater.set(rowPolicy, nodeCompanion.setMeasurePolicy)
        rowUpdater.set(rowLocals, nodeCompanion.setResolvedCompositionLocals)
        val rowSetKeyHash = nodeCompanion.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, rowSetKeyHash)
        }
        rowUpdater.set(rowMaterialized, nodeCompanion.setModifier)
        val theme = MaterialTheme
        val themeKey = HiddenApi.MATERIAL_THEME_STABLE
        val titleStyle = theme.typography(composer, themeKey).titleSmall
        val boldWeight = FontWeight.Bold
        // The title is bold and uses titleSmall with the theme's onSurfaceVariant color.
        Text("نمودار وضعیت اقساط (%)", null, theme.colorScheme(composer, themeKey).onSurfaceVariant.value.toLong(), null, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002)

        // The selector card and the dropdown are both emitted inside this box, which gets the bare
        // Modifier and so sizes to its content.
        val menuBoxPolicy = HiddenApi.boxMeasurePolicy(alignment.TopStart, false)
        val menuBoxKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
        val menuBoxLocals = composer.currentCompositionLocalMap
        val menuBoxMaterialized = HiddenApi.materializeModifier(composer, modifier)
        val menuBoxFactory = nodeCompanion.constructor
        if (composer.applier == null) {
            HiddenApi.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(menuBoxFactory)
        } else {
            composer.useNode()
        }
        val menuBoxUpdater = Updater<Any>(composer)
        menuBoxUpdater.set(menuBoxPolicy, nodeCompanion.setMeasurePolicy)
        menuBoxUpdater.set(menuBoxLocals, nodeCompanion.setResolvedCompositionLocals)
        val menuBoxSetKeyHash = nodeCompanion.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != menuBoxKeyHash) {
            composer.updateRememberedValue(menuBoxKeyHash)
            composer.apply(menuBoxKeyHash, menuBoxSetKeyHash)
        }
        menuBoxUpdater.set(menuBoxMaterialized, nodeCompanion.setModifier)
        // Kept in its own group and rebuilt only when chartMenuState changes identity or nothing is
        // stored yet. This way the selector does not receive a new lambda on each pass.
        composer.startReplaceGroup(-625131476)
        val openChanged = composer.changed(chartMenuState)
        var openRemembered = composer.rememberedValue()
        if (openChanged || openRemembered == Composer.Empty) {
            openRemembered = { openMenu(chartMenuState) }
            composer.updateRememberedValue(openRemembered)
        }
        val onOpen = openRemembered as Function0<Unit>
        composer.endReplaceGroup()
        // A click on the card runs onOpen, which sets chartMenuState to true. The card content is
        // ChartTypeCardContent, given chartTypeState.
        OutlinedCard(onOpen, null, false, RoundedCornerShape(8.dp), null, null, null, null, rememberComposableLambda(-1188753651, true, ChartTypeCardContent(chartTypeState), composer, 54) as Function3<Any?, Composer, Int, Unit>, composer, 100663296, 246)
        // Reading chartMenuState here ties this pass to it, so a write by openMenu or closeMenu
        // recomposes with the menu shown or hidden.
        val expanded = getToggleState(chartMenuState)
        // The dismiss lambda gets its own group under the same rebuild rule as the open lambda.
        composer.startReplaceGroup(-625068143)
        val closeChanged = composer.changed(chartMenuState)
        var closeRemembered = composer.rememberedValue()
        if (closeChanged || closeRemembered == Composer.Empty) {
            closeRemembered = { closeMenu(chartMenuState) }
            composer.updateRememberedValue(closeRemembered)
        }
        val onDismiss = closeRemembered as Function0<Unit>
        composer.endReplaceGroup()
        // The menu content, ChartTypeMenuContent, receives both states.
        DropdownMenu(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, rememberComposableLambda(1326207647, true, ChartTypeMenuContent(chartTypeState, chartMenuState), composer, 54) as Function3<Any?, Composer, Int, Unit>, composer, 0, 48, 2044)
        // The first endNode closes the menu box and the second closes the row; the column stays
        // open for the spacer and the chart box.
        composer.endNode()
        composer.endNode()

        // A 12dp gap separates the title row from the chart.
        Spacer(modifier.height(12.dp), composer, 6)

        // The chart box takes the full width and a fixed 200dp height, giving the chart a set area
        // to draw in.
        val chartBoxModifier = modifier.fillMaxWidth().height(200.dp)
        val chartBoxPolicy = HiddenApi.boxMeasurePolicy(alignment.TopStart, false)
        val chartBoxKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
        val chartBoxLocals = composer.currentCompositionLocalMap
        val chartBoxMaterialized = HiddenApi.materializeModifier(composer, chartBoxModifier)
        val chartBoxFactory = nodeCompanion.constructor
        if (composer.applier == null) {
            HiddenApi.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(chartBoxFactory)
        } else {
            composer.useNode()
        }
        val chartBoxUpdater = Updater<Any>(composer)
        chartBoxUpdater.set(chartBoxPolicy, nodeCompanion.setMeasurePolicy)
        chartBoxUpdater.set(chartBoxLocals, nodeCompanion.setResolvedCompositionLocals)
        val chartBoxSetKeyHash = nodeCompanion.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != chartBoxKeyHash) {
            composer.updateRememberedValue(chartBoxKeyHash)
            composer.apply(chartBoxKeyHash, chartBoxSetKeyHash)
        }
        chartBoxUpdater.set(chartBoxMaterialized, nodeCompanion.setModifier)
        // The chart receives the current chartTypeState text, so a selection made in the menu redraws
        // it with the new type.
        InstallmentChart(paidTotal, unpaidTotal, getChartType(chartTypeState), null, composer, 0, 8)
        // Closes the chart box and then the column. Every startReusableNode() above needs exactly
        // one matching endNode().
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The first argument must be a ColumnScope, which render receives but does not use.
        render(scope as ColumnScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
