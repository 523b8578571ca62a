package reports

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test fun excelOfTwelveInstallmentsIsWrittenAndShared() {
        val rows = (1..12).map {
            ReportRow("علی", "وام خانه", 100_000.0 * it, if (it <= 3) "PAID" else "UNPAID", "1403/%02d/15".format(it))
        }
        val export = CoroutineScope(Dispatchers.Main).async { ExcelHelper.generateAndShareExcel(app, rows) }
        val end = System.currentTimeMillis() + 60_000
        while (!export.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val file = export.getCompleted()

        XSSFWorkbook(file).use { book ->
            val sheet = book.getSheetAt(0)
            assertEquals(12, sheet.lastRowNum)
            rows.forEachIndexed { i, row ->
                val cells = sheet.getRow(i + 1)
                assertEquals(row.amount, cells.getCell(2).numericCellValue, 0.0)
                assertEquals(row.status, cells.getCell(3).stringCellValue)
                assertEquals(row.dateJalali, cells.getCell(4).stringCellValue)
            }
        }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            Uri.parse("content://${app.packageName}.fileprovider/excel_reports/accounting_report.xlsx"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )
    }
}
