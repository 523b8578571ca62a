/*
 * Checks computePercentages and then renders LoanStatusChart and InstallmentChart in a Compose
 * activity, finds their PieChart views and draws each onto a bitmap canvas, whose ShadowCanvas
 * records the text and paints used. With 3 paid and 9 unpaid, 3 / 12 gives 25% and 75%; with 0 and
 * 0 the chart shows a single grey slice at 100% with its empty-state label.
 */
package ph

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import charts.InstallmentChart
import com.github.mikephil.charting.charts.PieChart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas

@RunWith(RobolectricTestRunner::class)
class LoanStatusChartsTest {
    /**
     * Depth-first in child order, so the charts come back in the Column's order: LoanStatusChart
     * first, InstallmentChart second.
     */
    private fun pies(view: View): List<PieChart> = when (view) {
        is PieChart -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pies(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun threePaidOfTwelveShowsAQuarterAndNothingShowsTheGreySlice() {
        // 3 / (3 + 9) = 0.25, giving 25 and 75.
        assertEquals(25f to 75f, computePercentages(3f, 9f))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                LoanStatusChart(3f, 9f, "PIE", Modifier.size(300.dp))
                // the compiled-form name LoanCardContent calls, modifier left to its default
                InstallmentChart(0f, 0f, "PIE", null, currentComposer, 0, 8)
            }
        }
        // Runs the looper for a second so composition and layout give the charts a size;
        // createBitmap throws on a zero width or height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val (quarter, empty) = pies(activity.window.decorView).map { pie ->
            Canvas(Bitmap.createBitmap(pie.width, pie.height, Bitmap.Config.ARGB_8888)).also { pie.draw(it) }
        }.map { shadowOf(it) }
        val texts = { c: ShadowCanvas -> (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it).text } }
        assertTrue(texts(quarter).containsAll(listOf("25%", "75%")))
        // The first path drawn on the empty chart uses the grey 0xFFCCCCCC paint.
        assertEquals(0xFFCCCCCC.toInt(), empty.getDrawnPathPaint(0).color)
        assertTrue(texts(empty).containsAll(listOf("100%", "بدون تراکنش")))
    }
}
