/*
 * Drives the app as a premium user through both export paths for one loan and checks the written
 * files, not only the screens. Two loans are seeded straight into the repository: one with twelve
 * installments and one with none. The Excel export starts from the drawer and is read back with
 * Apache POI, row by row. The PDF export starts from the details menu and is read through the text
 * written by ShadowPdfDocument. The empty loan then goes straight to loadInstallments, which must
 * show the notice toast and write nothing.
 */
package site.lanreria.accountingassistant

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.AuthStore
import app.auth2.LoanViewModel
import app.ui.home.loadInstallments
import com.github.mfathi91.time.PersianDate
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import loan.repository.InstallmentRepository
import loan.repository.LoanRepository
import model.Installment
import model.Loan
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import reports.ShadowPdfDocument
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class], qualifiers = "w411dp-h891dp") // a phone's screen, so the details header shows whole
class ExportsAppTest : AppTestBase() {
    /**
     * One date feeds the loan's createdAt and the first due date, so every expected Jalali date
     * below is computed from it rather than written out.
     */
    private val start = LocalDate.of(2024, 3, 20)
    private val jalali = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    @Test fun premiumUserExportsALoanToExcelAndPdf() {
        signIn(premium = true)
        val db = AppDatabase.getDatabase(app)
        val store = AuthStore(app)
        val loans = LoanRepository(app, db, db.loanDao(), db.installmentDao(), store)
        // The loans are inserted in the order 12 then 0, and .last() keeps the id returned for the
        // loan with no installments, which is used in the final step.
        val without = runBlocking {
            listOf(12, 0).map { count ->
                loans.insertLoanWithInstallments(
                    Loan(title = "Car loan $count", customerName = "Maryam", amount = 1_200_000, interestRate = 0.0,
                        createdAt = start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), note = "Guarantor: brother"),
                    (0 until count).map {
                        // Due dates step one month from start, and the first three installments
                        // are PAID, so the sheet must show three paid statuses and then nine
                        // unpaid ones.
                        Installment(loanId = 0, amount = 100_000, dueDate = start.plusMonths(it.toLong()).toEpochDay(),
                            status = if (it < 3) "PAID" else "UNPAID")
                    }
                )
            }.last()
        }
        launch()
        waitFor("Car loan 12")

        // Excel: the drawer's sheet picks the loan; one row per installment, then the share sheet for its content URI.
        drawer("خروجی اکسل اقساط")
        compose.onNode(hasText("Car loan 12") and hasAnyAncestor(isDialog())).performClick()
        val send = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val xlsx = File(app.cacheDir, "excel_reports/accounting_report.xlsx")
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Uri.parse("content://${app.packageName}.fileprovider/excel_reports/accounting_report.xlsx"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        XSSFWorkbook(xlsx).use { book ->
            val sheet = book.getSheetAt(0)
            // lastRowNum is zero-based, so a header in row 0 plus twelve data rows in rows 1 to 12
            // gives 12.
            assertEquals(12, sheet.lastRowNum)
            for (i in 0 until 12) {
                val row = sheet.getRow(i + 1)
                val date = PersianDate.fromGregorian(start.plusMonths(i.toLong())).format(jalali)
                val status = if (i < 3) "پرداخت شده" else "پرداخت نشده"
                // Cells 0, 1, 3 and 4 are read as text; cell 2 holds the amount and is checked as
                // a number on the next line.
                assertEquals(listOf("Maryam", "قسط شماره ${i + 1} - Car loan 12", status, date), listOf(0, 1, 3, 4).map { row.getCell(it).stringCellValue })
                assertEquals(100_000.0, row.getCell(2).numericCellValue, 0.0)
            }
        }

        // PDF from the details menu: one page with the loan's fields, opened through the FileProvider.
        compose.onNodeWithText("Car loan 12").performClick()
        waitFor("جزئیات وام")
        waitFor("تعداد: 12")
        moreOptions()
        click("خروجی PDF")
        // single() requires the reports directory to hold exactly one file after the click, so one
        // export must create one PDF.
        val pdf = File(app.getExternalFilesDir(null), "reports").listFiles()!!.single()
        val view = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("content://${app.packageName}.fileprovider/reports/${pdf.name}"), view.data)
        val lines = listOf("گزارش وام", "موضوع گزارش: Car loan 12", "نام وام\u200cگیرنده: Maryam", "مبلغ وام: 1,200,000 تومان",
            "تعداد اقساط: 12 قسط", "تاریخ شروع: ${PersianDate.fromGregorian(start).format(jalali)}", "یادداشت: Guarantor: brother")
        val page = pdf.readText().lines()
        assertEquals("pages: 1", page[0])
        lines.forEach { assertTrue("$it not in ${page[1]}", it in page[1]) }

        // A loan without installments: the notice, and no file.
        xlsx.delete()
        // loadInstallments is called directly with a fresh LoanViewModel. The empty loan is never
        // picked through the drawer's sheet.
        runBlocking { loadInstallments(loans.getLoan(without)!!, LoanViewModel(loans, InstallmentRepository(db.installmentDao(), store), store), app) }
        assertEquals("اقساطی برای این وام یافت نشد", ShadowToast.getTextOfLatestToast())
        assertFalse(xlsx.exists())
    }
}
