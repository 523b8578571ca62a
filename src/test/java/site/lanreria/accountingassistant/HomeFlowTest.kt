/*
 * Walks a newly registered user through the home screen in one long flow. It searches and deletes
 * seeded loans, then checks that every premium drawer item is gated until a purchase. After buying
 * premium it uses the same items and finally signs out. Each step waits for the home greeting
 * before the next one, so the drawer is always opened from the home screen. Two SharedPreferences
 * files are read directly to check that the fingerprint-lock and auto-backup toggles wrote nothing
 * without premium and wrote both with it.
 */
package site.lanreria.accountingassistant

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.test.espresso.Espresso
import app.auth.AuthStore
import billing.StoreBilling
import kotlinx.coroutines.runBlocking
import loan.repository.LoanRepository
import model.Installment
import model.Loan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reports.AmountFormatter
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the home list shows both loans
class HomeFlowTest : AppTestBase() {
    /**
     * Leaves a screen through its back button, found by content description rather than by the
     * system back key.
     */
    private fun back() = compose.onNodeWithContentDescription("بازگشت").performClick()

    @Test fun newUserRegistersKeepsLoansUsesTheDrawerBuysPremiumAndLogsOut() {
        registerAndSignInThroughTheApp("Ali", "ali@example.com")
        waitFor("خوش آمدید")

        // Two loans of the signed-in user; the search narrows them to one.
        val db = AppDatabase.getDatabase(app)
        val repository = LoanRepository(app, db, db.loanDao(), db.installmentDao(), AuthStore(app))
        runBlocking {
            for ((title, customer) in listOf("Car loan" to "Reza", "House loan" to "Sara")) {
                repository.insertLoanWithInstallments(
                    Loan(title = title, customerName = customer, amount = 1_000_000, interestRate = 0.0, createdAt = 0, note = null),
                    listOf(Installment(loanId = 0, amount = 1_000_000, dueDate = 20_000, status = "UNPAID"))
                )
            }
        }
        waitFor("Car loan")
        waitFor("House loan")
        fill("Sara")
        // The search text matches the customer name of the second loan only, so the first loan's
        // title must disappear. The wait polls for up to 10,000 ms.
        compose.waitUntil(10_000) { !shows("Car loan") }
        assertTrue(shows("House loan"))
        // Clearing the only text field restores the full list, which the wait for the first title
        // confirms.
        compose.onNode(hasSetTextAction()).performTextClearance()
        waitFor("Car loan")

        // A long press asks, and the confirm deletes that loan only.
        compose.onNodeWithText("Car loan").performTouchInput { longClick() }
        waitFor("آیا از حذف وام مطمئن هستید؟")
        click("حذف")
        compose.waitUntil(10_000) { !shows("Car loan") }
        assertTrue(shows("House loan"))

        drawer("راهنما")
        waitFor("راهنما و آموزش")
        back()
        waitFor("خوش آمدید")

        // Without premium every premium item of the drawer opens the premium screen and does nothing else.
        val appPrefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val settingsPrefs = app.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
        // Each item must open the premium screen and then return home before the next item is
        // tried, so one failing item cannot hide the next.
        for (item in listOf(
            "گزارش\u200cهای مالی", "خروجی اکسل اقساط", "تهیه نسخه پشتیبان", "بازیابی نسخه پشتیبان",
            "بازیابی پشتیبان خودکار", "پشتیبان\u200cگیری خودکار", "قفل اثر انگشت"
        )) {
            drawer(item)
            waitFor("اشتراک ویژه فعال نیست")
            back()
            waitFor("خوش آمدید")
        }
        // The check runs after every gated item has been tried, so a toggle that wrote its flag
        // even once fails here.
        assertFalse(appPrefs.getBoolean("biometric_enabled", false) || settingsPrefs.getBoolean("auto_backup_enabled", false))

        // The purchase through the premium screen, checked by the server.
        drawer("خرید اشتراک ویژه")
        StoreBilling.answerNextPurchasePaid()
        click("فعال\u200cسازی اشتراک ویژه")
        waitFor("اشتراک ویژه شما فعال است")
        back()
        waitFor("خوش آمدید")

        // With premium the same items work: the report counts the remaining loan only.
        drawer("گزارش\u200cهای مالی")
        waitFor("تعداد وام\u200cها")
        // One loan of 1,000,000 is left after the delete. A total of 2,000,000 would mean the
        // deleted loan was still counted.
        waitFor(AmountFormatter.format(1_000_000))
        assertFalse(shows(AmountFormatter.format(2_000_000)))
        click("بستن")
        waitFor("خوش آمدید")


        // Backup proposes the backup file name (not "image/*"); restore picks any file type.
        drawer("تهیه نسخه پشتیبان")
        val backup = started(Intent.ACTION_CREATE_DOCUMENT)
        // The proposed name must be the prefix, eight digits, an underscore, six digits and the
        // .db extension.
        assertTrue(backup.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("accounting_backup_\\d{8}_\\d{6}\\.db")))
        drawer("بازیابی نسخه پشتیبان")
        assertEquals("*/*", started(Intent.ACTION_GET_CONTENT).type)

        drawer("قفل اثر انگشت")
        drawer("پشتیبان\u200cگیری خودکار")
        // Both toggles are clicked first and the flags are then polled, because their writes may
        // land after the clicks return.
        until { appPrefs.getBoolean("biometric_enabled", false) && settingsPrefs.getBoolean("auto_backup_enabled", false) }
        drawer("بازیابی پشتیبان خودکار")
        waitFor("نسخه\u200cهای پشتیبان خودکار")
        Espresso.pressBack()
        // The system back key, not the screen's own button, must close the automatic backups list.
        compose.waitUntil(10_000) { !shows("نسخه\u200cهای پشتیبان خودکار") }

        // Logout asks first; cancel stays home, confirm returns to login.
        drawer("خروج از حساب")
        waitFor("از حساب کاربری خود خارج شوید")
        click("انصراف")
        // Cancel must close the dialog and keep the session in a single check.
        assertTrue(!shows("از حساب کاربری خود خارج شوید") && AuthStore(app).isLoggedIn())
        drawer("خروج از حساب")
        click("خروج")
        waitFor("ایجاد حساب")
        // The login screen can show before the session is cleared, so the stored state is polled
        // separately.
        compose.waitUntil(10_000) { !AuthStore(app).isLoggedIn() }
    }
}
