package charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ph.LoanStatusChart

/**
 * ph.LoanStatusChart in the compiled form LoanCardContent calls: runs it with the caller's composer;
 * bit 8 of [default] means the modifier was left out.
 */
fun InstallmentChart(
    percentPaid: Float,
    percentRemaining: Float,
    chartType: String,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val chart: @Composable () -> Unit = {
        LoanStatusChart(percentPaid, percentRemaining, chartType, if (default and 8 != 0) Modifier else modifier!!)
    }
    @Suppress("UNCHECKED_CAST")
    (chart as (Composer, Int) -> Unit)(composer, changed)
}
