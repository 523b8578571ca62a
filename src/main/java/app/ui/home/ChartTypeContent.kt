/*
 * Two composable bodies share one MutableState<String> chart kind. The card body reads it to pick
 * the pie or column label, and the menu body writes "PIE" or "BAR" into it and closes the menu
 * through the expanded flag. Both implement Function3 by hand and run their content through
 * composeWith on the given Composer; scope and changed are never read.
 */
package app.ui.home

import compose.composeWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Body of LoanCardContent's chart-type card: the label of the chosen kind. */
class ChartTypeCardContent(private val chartType: MutableState<String>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The cast throws ClassCastException if the second argument is not a Composer.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer as Composer) {
        Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            // Any value other than "PIE", including "BAR", shows the column label, so the card
            // never goes blank.
            val label = if (chartType.value == "PIE") LoanDetailsComposables.pieChartLabelLambda
            else LoanDetailsComposables.columnChartLabelLambda
            label(currentComposer, 0)
        }
    }
}

/** Items of LoanCardContent's chart-type menu: each sets the kind ("PIE" or "BAR") and closes the menu. */
class ChartTypeMenuContent(
    private val chartType: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer as Composer) {
        DropdownMenuItem(
            text = { LoanDetailsComposables.columnChartLabelLambda(currentComposer, 0) },
            onClick = {
                chartType.value = "BAR"
                expanded.value = false
            }
        )
        DropdownMenuItem(
            text = { LoanDetailsComposables.pieChartLabelLambda(currentComposer, 0) },
            onClick = {
                chartType.value = "PIE"
                expanded.value = false
            }
        )
    }
}
