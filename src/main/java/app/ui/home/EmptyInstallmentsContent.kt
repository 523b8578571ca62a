/*
 * Draws a full-width box, padded 24dp, that centers one message chosen from two states. A status
 * filter other than "ALL" or a non-blank search query picks the first message; otherwise the
 * second is shown. invoke casts its scope, composer and flags. render ignores the scope and reads
 * both states on each pass, so a change to either one redraws the text.
 */
package app.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.Text
import app.ui.colorScheme
import compose.HiddenApi

class EmptyInstallmentsContent(
    val statusFilterState: State<String>,
    val searchQueryState: State<String>,
) : Function3<Any?, Any?, Any?, Any?> {

    fun render(innerModifier: ColumnScope, composer: Composer, changed: Int) {
        // With mask 0x11, the body is skipped when bit 0x10 is set, bit 0x01 is clear and the
        // composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(725380834, changed, -1, "site.lanreria.accountingassistant.ui.screens.LoanDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoanDetailsScreen.kt:529)")
        }
        val boxModifier = Modifier.fillMaxWidth().padding(24.dp)
        val contentAlignment = Alignment.Center
        // Center alignment puts the message in the middle of the padded box.
        val boxPolicy = HiddenApi.boxMeasurePolicy(contentAlignment, false)
        val keyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
        val locals = composer.currentCompositionLocalMap
        val materialized = HiddenApi.materializeModifier(composer, boxModifier)
        val nodeCompanion = HiddenApi.COMPOSE_UI_NODE
        val factory = nodeCompanion.constructor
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
        updater.set(boxPolicy, nodeCompanion.setMeasurePolicy)
        updater.set(locals, nodeCompanion.setResolvedCompositionLocals)
        val setKeyHash = nodeCompanion.setCompositeKeyHash
        // The key hash is applied only for a new node or when it differs from the stored one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        updater.set(materialized, nodeCompanion.setModifier)
        // No filter and no search text means the loan simply has no installments yet
        val txt = if (getFilterValue(statusFilterState) != "ALL" || !getSearchText(searchQueryState).isBlank()) "قسطی با این جست\u200cوجو یا فیلتر پیدا نشد" else "برای این وام هنوز هیچ قسطی ثبت نشده است"
        val centerAlign = TextAlign.Center
        // Example: filter "ALL" with query "  " gives the second message, since blank text counts
        // as no search. Filter "ALL" with query "abc" gives the first. The text is centered and
        // uses the theme's onSurfaceVariant color.
        Text(txt, null, MaterialTheme.colorScheme(composer, HiddenApi.MATERIAL_THEME_STABLE).onSurfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261114)
        // Closes the box opened by startReusableNode above.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        render(scope as ColumnScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
