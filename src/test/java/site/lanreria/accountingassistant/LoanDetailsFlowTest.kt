/*
 * Registers a user, adds a loan through the form and then works its installments on the details
 * screen. Loans and installments are read back from the activity's DAOs, taking the first emission
 * of each flow, so every UI step is checked against stored rows. The details screen is one
 * scrollable list, so the helpers scroll to a text before acting on it. Filter chips are matched
 * by text and selectability. Charts are found by walking the activity's view tree, because they
 * are Android views and not Compose nodes.
 */
package site.lanreria.accountingassistant

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.auth.AuthStore
import app.installments.db.InstallmentDao
import app.installments.db.LoanDao
import com.github.mfathi91.time.PersianDate
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
class LoanDetailsFlowTest : AppTestBase() {
    /**
     * The details screen has one node with a scroll action, and every scroll helper goes through
     * it. performScrollToNode throws when no child matches.
     */
    private val list get() = compose.onNode(hasScrollAction())

    /**
     * An editable node is found by its label text and scrolled into view before any input, so
     * fields low on the form can still be typed into.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    /** Scrolls the details list to [text], waiting for it to come. */
    private fun reach(text: String) =
        until { runCatching { list.performScrollToNode(hasText(text)) }.isSuccess }

    /** Numbers of the installment cards the details list holds, found by scrolling. */
    private fun listed() = (1..12).filter { runCatching { list.performScrollToNode(hasText("قسط شماره $it")) }.isSuccess }

    /**
     * Matching on isSelectable picks the chip and not a card or label that shows the same text.
     */
    private fun chip(label: String) {
        list.performScrollToNode(hasText(label) and isSelectable())
        compose.onNode(hasText(label) and isSelectable()).performClick()
    }

    private fun charts(): List<String> {
        compose.waitForIdle()
        // The walk is recursive and depth-first. It returns the view itself followed by all
        // descendants; a view that is not a ViewGroup has none.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var found = emptyList<String>()
        // onActivity runs on the main thread, and the list is assigned inside it. waitForIdle
        // above lets a chart just switched in attach first.
        scenario.onActivity { a -> found = all(a.window.decorView).filter { it is BarChart || it is PieChart }.map { it.javaClass.simpleName } }
        return found
    }

    @Test fun newUserAddsALoanAndWorksItsInstallments() {
        registerAndSignInThroughTheApp("Reza", "reza@example.com")
        // The add-loan button showing means the home screen is up. It is polled because sign-in
        // finishes asynchronously.
        until { compose.onAllNodesWithContentDescription("افزودن وام").fetchSemanticsNodes().isNotEmpty() }
        lateinit var loanDao: LoanDao
        lateinit var installmentDao: InstallmentDao
        scenario.onActivity { loanDao = it.loanDao; installmentDao = it.installmentDao }
        val userId = AuthStore(app).getUserId()
        // The first emission of the user's loan flow serves as a snapshot of the stored loans.
        fun loans() = runBlocking { loanDao.observeByUser(userId).first() }

        // Empty title, zero amount and zero installments show their errors and save nothing.
        compose.onNodeWithContentDescription("افزودن وام").performClick()
        field("نام مشتری").performTextInput("Ali")
        field("مبلغ کل وام (تومان)").performTextInput("0")
        field("تعداد اقساط").performTextReplacement("0")
        // "1.2.3" is not a number, so the rate gets its own error, alongside the three that the
        // comment above names.
        field("نرخ سود (درصد سالانه)").performTextReplacement("1.2.3")
        compose.onNodeWithText("ثبت وام و تولید اقساط").performScrollTo().performClick()
        listOf("عنوان وام را وارد کنید", "مبلغ معتبر وارد کنید", "تعداد اقساط باید بیشتر از ۰ باشد", "نرخ سود معتبر وارد کنید").forEach { assertTrue(it, shows(it)) }
        // The customer name was filled in, so its error must stay hidden: each field is validated
        // on its own.
        assertFalse(shows("نام مشتری را وارد کنید"))
        assertEquals(0, loans().size)

        // 1,200,000 at 12 % over 12 months from a picked start date 40 days back.
        val start = LocalDate.now(ZoneOffset.UTC).minusDays(40)
        val startText = PersianDate.fromGregorian(start).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        field("عنوان وام").performTextInput("وام خودرو")
        field("مبلغ کل وام (تومان)").performTextReplacement("1200000")
        field("تعداد اقساط").performTextReplacement("12")
        field("نرخ سود (درصد سالانه)").performTextReplacement("12")
        compose.onNodeWithText("تاریخ شروع اقساط", substring = true).performScrollTo().performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months are zero-based, hence monthValue - 1.
            updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertTrue(shows("تاریخ شروع اقساط: $startText"))
        // Back while the save waits for the database (another transaction holds it) keeps the screen.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val database = AppDatabase.getDatabase(app).openHelper.writableDatabase
        // The daemon thread opens a write transaction and holds it until release, so the save
        // blocks on the database lock. Being a daemon, it cannot keep the JVM alive if the test
        // fails first.
        thread(isDaemon = true) { database.beginTransaction(); held.countDown(); release.await(); database.endTransaction() }
        // Waiting on held ensures the lock is taken before the save is clicked; without it the
        // save could finish too early.
        held.await()
        compose.onNodeWithText("ثبت وام و تولید اقساط").performScrollTo().performClick()
        // Back is sent while the save is still blocked, so the saving text must still show
        // afterwards.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue(shows("در حال ذخیره..."))
        // Releasing the lock lets the save finish, and the return to home is then polled.
        release.countDown()
        until { compose.onAllNodesWithContentDescription("افزودن وام").fetchSemanticsNodes().isNotEmpty() }
        val loan = loans().single()
        fun rows() = runBlocking { installmentDao.observeByLoan(loan.id).first() }
        assertEquals(12, rows().size)
        // the annuity payment 106,618.546... times 12, rounded
        assertEquals(1_279_423L, rows().sumOf { it.amount })
        // The first row's due date is the picked start, 40 days back, which puts it in the past
        // for the overdue filter below.
        assertEquals(start.toEpochDay(), rows().first().dueDate)

        // Details: header, all twelve installments, the first due on the start date.
        click("وام خودرو")
        waitFor("تعداد: 12")
        listOf("وام خودرو", "Ali", "1,200,000 تومان", startText, "پرداخت‌شده: 0").forEach { assertTrue(it, shows(it)) }
        assertEquals((1..12).toList(), listed())
        list.performScrollToNode(hasText("قسط شماره 1"))
        compose.onNode(hasText("قسط شماره 1") and hasText("سررسید: $startText")).assertExists()

        // The chart card: bars first, pie through the card's menu.
        list.performScrollToNode(hasText("نمایش نمودار"))
        click("نمایش نمودار")
        list.performScrollToNode(hasText("نمودار ستونی"))
        // Only one chart is in the tree at a time, so switching types must replace the bar chart
        // and not add a second one.
        assertEquals(listOf("BarChart"), charts())
        click("نمودار ستونی")
        click("نمودار دایره\u200cای")
        assertEquals(listOf("PieChart"), charts())
        list.performScrollToNode(hasText("پنهان کردن نمودار"))
        click("پنهان کردن نمودار")

        // Filters and the amount search; nothing paid yet, so "paid" shows the empty card.
        chip("پرداخت‌شده")
        list.performScrollToNode(hasText("قسطی با این جست\u200cوجو یا فیلتر پیدا نشد"))
        assertEquals(emptyList<Int>(), listed())
        chip("پرداخت‌نشده")
        assertEquals((1..12).toList(), listed())
        chip("سررسیده")
        // The start is 40 days back. With monthly due dates the second installment is also past,
        // about 10 days ago, and the third is not yet due, so only 1 and 2 are overdue.
        assertEquals(listOf(1, 2), listed())
        chip("همه")
        list.performScrollToNode(hasText("جستجوی مبلغ"))
        compose.onNodeWithText("جستجوی مبلغ").performTextInput("106625")
        // This fits eleven installments of 106,618 with the last taking the rounding remainder:
        // 1,279,423 − 11 × 106,618 = 106,625. So only card 12 matches.
        assertEquals(listOf(12), listed())
        list.performScrollToNode(hasText("جستجوی مبلغ"))
        compose.onNodeWithText("جستجوی مبلغ").performTextClearance()

        // Paid and then unpaid again: each is kept.
        for ((title, status) in listOf("ثبت پرداخت قسط" to "PAID", "لغو پرداخت قسط" to "UNPAID")) {
            list.performScrollToNode(hasText("قسط شماره 1"))
            click("قسط شماره 1")
            waitFor(title)
            click("تأیید")
            until { rows().first().status == status }
            // paidAt is set exactly when the status is PAID, and it is cleared again on unpay.
            assertEquals(status == "PAID", rows().first().paidAt != null)
            // The paid counter in the header must follow the stored status, and it is scrolled to
            // because the header can be off screen.
            reach(if (status == "PAID") "پرداخت‌شده: 1" else "پرداخت‌شده: 0")
        }
        assertEquals(12, rows().size)

        // Paying the next three marks the first three.
        moreOptions()
        click("پرداخت چند قسط")
        compose.onNode(hasSetTextAction() and hasText("تعداد اقساط")).performTextInput("3")
        click("تأیید")
        until { rows().count { it.status == "PAID" } == 3 }
        // Installment 1 was unpaid again, so paying three must mark the first three in order and
        // leave the other nine unpaid.
        assertEquals(List(3) { "PAID" } + List(9) { "UNPAID" }, rows().map { it.status })
        reach("پرداخت‌شده: 3")

        // One amount onto every installment.
        moreOptions()
        click("ویرایش و رند کردن مبلغ اقساط")
        compose.onNode(hasSetTextAction() and hasText("مبلغ قسط", substring = true)).performTextInput("100000")
        click("تأیید و ویرایش")
        until { rows().all { it.amount == 100_000L } }
        // The amount edit must keep both the PAID status and paidAt on the three paid rows.
        assertEquals(3, rows().count { it.status == "PAID" && it.paidAt != null })
        reach("مبلغ قسط: 100,000 تومان")
    }
}
