package ph

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * نمودار میله‌ای ساده که وضعیت پرداخت اقساط (پرداخت‌شده / باقی‌مانده) را
 * با استفاده از MPAndroidChart نمایش می‌دهد.
 *
 * - ورودی‌ها به درصدی از مجموع (۰ تا ۱۰۰) تبدیل می‌شوند
 * - نمودار غیرقابل تعامل است: لمس/کشیدن/زوم غیرفعال است
 */
@Composable
fun LoanStatusBarChart(
    percentPaid: Float,
    percentRemaining: Float,
    modifier: Modifier = Modifier
) {

    val safe = computePercentages(percentPaid, percentRemaining)
    val paidPercent = safe.first
    val remainingPercent = safe.second

    // مقداردهی اولیه MPAndroidChart + پیکربندی ظاهری
    val factory: (Context) -> BarChart = remember {
        { context ->
            BarChart(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // تنظیمات پایه
                description.isEnabled = false
                setDrawGridBackground(false)
                setDrawBarShadow(false)
                // Pads the x range by half a bar so the bars at x = 0 and x = 1 are not clipped at
                // the edges.
                setFitBars(true)

                // تعامل‌پذیری: غیرفعال
                setTouchEnabled(false)
                setDragEnabled(false)
                setScaleEnabled(false)
                setDoubleTapToZoomEnabled(false)

                // فضای داخلی برای جا گرفتن برچسب محور X (پایین)
                setExtraOffsets(0f, 0f, 0f, 12f)

                // تنظیمات محورها
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    setDrawAxisLine(true)
                    axisLineColor = 0xFFCCCCCC.toInt()
                    // A step of 1 keeps labels on whole x values, so each of the two labels
                    // appears once.
                    granularity = 1f
                    // رنگ و اندازه برچسب‌ها
                    textColor = 0xFF444444.toInt()
                    textSize = 11f
                    // فاصلهٔ برچسب‌ها از محور
                    yOffset = 5f
                }

                axisLeft.apply {
                    axisMinimum = 0f
                    // The range is fixed at 0 to 100 to match the shares from computePercentages.
                    // Bars stay inside it when both inputs are non-negative.
                    axisMaximum = 100f // فقط ۰..۱۰۰
                    granularity = 20f  // تیک‌های ۰,۲۰,۴۰,۶۰,۸۰,۱۰۰
                    setDrawGridLines(true)
                    gridColor = android.graphics.Color.parseColor("#E0E0E0")
                    textColor = 0xFF444444.toInt()
                    textSize = 10f
                    // نمایش درصد در محور عمودی: عدد با % و بدون اعشار
                    valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                        override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
                    }
                }

                // محور سمت راست نیاز نیست
                axisRight.isEnabled = false

                // Legend
                legend.apply {
                    isEnabled = true
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    setDrawInside(false)
                    textColor = 0xFF444444.toInt()
                    textSize = 11f
                    yOffset = 5f
                }

                // انیمیشن ملایم هنگام نمایش
                animateY(800)
            }
        }
    }

    // ساخت داده‌ها و نگهداری آن با توجه به تغییر ورودی‌ها
    val update: (BarChart) -> Unit = remember(paidPercent, remainingPercent) {
        { chart ->
            // دو ورودی: [0] پرداخت‌شده (سبز)، [1] باقی‌مانده (قرمز)
            val entries = listOf(
                BarEntry(0f, paidPercent),
                BarEntry(1f, remainingPercent)
            )

            val dataSet = BarDataSet(entries, "وضعیت اقساط").apply {
                // رنگ‌ها: سبز برای پرداخت‌شده، قرمز برای باقی‌مانده
                colors = listOf(
                    android.graphics.Color.parseColor("#4CAF50"), // Material Green 500
                    android.graphics.Color.parseColor("#F44336")  // Material Red 500
                )
                valueTextColor = 0xFF444444.toInt()
                valueTextSize = 11f
                // نمایش اعداد روی میله‌ها با % و بدون اعشار
                valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
                }
            }

            // برچسب‌های محور X به زبان فارسی
            val labels = listOf("پرداخت‌شده", "باقی‌مانده")
            // The index formatter maps x = 0 to the first label and x = 1 to the second, matching
            // the bar entries' x positions.
            chart.xAxis.valueFormatter = com.github.mikephil.charting.formatter.IndexAxisValueFormatter(labels)

            chart.data = BarData(dataSet).apply {
                // عرض میله
                barWidth = 0.5f
            }

            // Redraws the chart with the newly assigned data.
            chart.invalidate()
        }
    }

    // قرار دادن نمودار در Compose
    AndroidView(modifier = modifier, factory = factory, update = update)
}

/**
 * نمودار ساده وضعیت اقساط با تعویض بین نمودار دایره‌ای و میله‌ای.
 */
@Composable
fun LoanStatusChart(
    percentPaid: Float,
    percentRemaining: Float,
    chartType: String,
    modifier: Modifier = Modifier
) {
    // Only the exact, case-sensitive string "PIE" selects the pie chart. Any other value falls
    // back to the bar chart.
    if (chartType == "PIE") {
        LoanStatusPieChart(
            percentPaid = percentPaid,
            percentRemaining = percentRemaining,
            modifier = modifier
        )
    } else {
        LoanStatusBarChart(
            percentPaid = percentPaid,
            percentRemaining = percentRemaining,
            modifier = modifier
        )
    }
}

/**
 * نمودار دایره‌ای برای وضعیت اقساط (پرداخت‌شده / باقی‌مانده)
 * - ورودی‌ها به درصدی از مجموع (۰ تا ۱۰۰) تبدیل می‌شوند
 * - رنگ پرداخت‌شده سبز و باقی‌مانده قرمز استفاده می‌شود
 * - چرخش و هایلایت با لمس غیرفعال است
 */
@Composable
fun LoanStatusPieChart(
    percentPaid: Float,
    percentRemaining: Float,
    modifier: Modifier = Modifier
) {
    val safe = computePercentages(percentPaid, percentRemaining)
    val paidPercent = safe.first
    val remainingPercent = safe.second

    // Remembered without keys, so the factory lambda is kept across recompositions. Settings here,
    // including the animation, apply once when the view is created, not on data updates.
    val factory: (Context) -> PieChart = remember {
        { context ->
            PieChart(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                description.isEnabled = false
                // With percent values on, the value formatter receives each slice's share of the
                // pie, not the raw entry value. So the 5 threshold below compares against that
                // share, and the grey placeholder shows as 100%.
                setUsePercentValues(true)
                setExtraOffsets(6f, 6f, 6f, 10f)

                isDrawHoleEnabled = true
                holeRadius = 55f
                transparentCircleRadius = 58f
                setHoleColor(android.graphics.Color.TRANSPARENT)
                setDrawEntryLabels(false)

                // غیرفعال کردن چرخش و highlight
                isRotationEnabled = false
                isHighlightPerTapEnabled = false

                setDrawCenterText(true)
                centerText = "وضعیت اقساط"
                setCenterTextSize(12f)
                setCenterTextColor(0xFF444444.toInt())

                legend.apply {
                    isEnabled = true
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    setDrawInside(false)
                    textColor = 0xFF444444.toInt()
                    textSize = 11f
                    formSize = 15f
                    yOffset = 5f
                }

                animateY(800)
            }
        }
    }

    // Keyed on the two percentages, so a new update lambda, and new chart data, comes only when
    // they change.
    val update: (PieChart) -> Unit = remember(paidPercent, remainingPercent) {
        { chart ->
            val entries = java.util.ArrayList<PieEntry>()
            val colors = java.util.ArrayList<Int>()
            // Zero-valued parts are left out so no empty slice or label is drawn. A colour is
            // added each time an entry is, so colour i always belongs to entry i.
            if (paidPercent > 0f) {
                entries.add(PieEntry(paidPercent, "پرداخت‌شده"))
                colors.add(android.graphics.Color.parseColor("#4CAF50"))
            }
            if (remainingPercent > 0f) {
                entries.add(PieEntry(remainingPercent, "باقی‌مانده"))
                colors.add(android.graphics.Color.parseColor("#F44336"))
            }
            // Only reached when both shares are 0, i.e. the raw sum was zero or negative. A single
            // grey 100 slice stands in so the pie is never empty.
            if (entries.isEmpty()) {
                entries.add(PieEntry(100f, "بدون تراکنش"))
                colors.add(0xFFCCCCCC.toInt())
            }

            val dataSet = PieDataSet(entries, "").apply {
                setColors(colors)
                // فاصلهٔ بین قطعات
                sliceSpace = 3f
                selectionShift = 0f // عدم جابه‌جایی قطعه هنگام لمس / هایلایت
                valueTextColor = 0xFFFFFFFF.toInt()
                valueTextSize = 12f
                // برچسب قطعه‌های کمتر از ۵٪ نمایش داده نمی‌شود
                valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Slices under 5% get an empty label so small slices are not crowded with
                        // text.
                        if (value < 5f) return ""
                        // toInt truncates, so 99.6 shows as 99%.
                        return "${value.toInt()}%"
                    }
                }
            }
            chart.data = PieData(dataSet)
            // پاک کردن هرگونه حالت هایلایت فعلی
            chart.highlightValues(null)
            // Redraws the chart with the newly assigned data.
            chart.invalidate()
        }
    }

    AndroidView(modifier = modifier, factory = factory, update = update)
}

/**
 * محاسبهٔ درصد پرداخت‌شده و باقی‌مانده نسبت به مجموع آن‌ها؛
 * اگر مجموع صفر یا منفی باشد، هر دو صفر برگردانده می‌شوند.
 */
fun computePercentages(rawPaid: Float, rawRemaining: Float): Pair<Float, Float> {
    // If the sum is zero or negative, both shares come back as 0. Otherwise each input becomes its
    // share of the sum, e.g. 3 and 1 give 75 and 25.
    val totalRaw = rawPaid + rawRemaining
    return if (totalRaw <= 0f) {
        0f to 0f
    } else {
        // The two results add up to 100 only when both inputs are non-negative.
        val p = (rawPaid / totalRaw) * 100f
        val r = (rawRemaining / totalRaw) * 100f
        p to r
    }
}
