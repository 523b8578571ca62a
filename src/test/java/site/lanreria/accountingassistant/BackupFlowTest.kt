/*
 * Drives backup, restore and automatic backup from the drawer as a premium user. Two loans are
 * seeded through LoanRepository before launch, and the document picker is answered through the
 * activity's shadow with content URIs backed by files in the cache directory. After a backup, one
 * loan is deleted; restoring an invalid file fails and keeps the current list, while restoring the
 * backup brings the loan back. The auto-backup switch then enqueues unique periodic work, the
 * interval choice changes its period, and a second tap cancels it.
 */
package site.lanreria.accountingassistant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.auth.AuthStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import loan.repository.LoanRepository
import model.Loan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the home list shows both loans
class BackupFlowTest : AppTestBase() {
    /** Answers the document picker the drawer item opened with [uri] (other requests, as for permissions, are passed over). */
    private fun pick(uri: Uri) {
        // Each check takes the next activity started for a result; a request that is not a
        // document request is consumed and dropped, and a matching one is answered RESULT_OK with
        // the uri.
        var request: Intent? = null
        until {
            scenario.onActivity {
                request = shadowOf(it).nextStartedActivityForResult?.intent
                    ?.takeIf { intent -> intent.action in setOf(Intent.ACTION_CREATE_DOCUMENT, Intent.ACTION_GET_CONTENT) }
                    ?.also { intent -> shadowOf(it).receiveResult(intent, Activity.RESULT_OK, Intent().setData(uri)) }
            }
            request != null
        }
    }

    /**
     * The input and output suppliers share one file, so what a backup writes is what a later
     * restore reads.
     */
    private fun document(name: String, file: File): Uri = Uri.parse("content://documents/$name").also {
        shadowOf(app.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(it) { FileInputStream(file) }
    }

    @Test fun premiumUserBacksUpRestoresAndSchedulesAutoBackup() {
        // The premium session is saved before the repository below is built, so the seeded loans
        // belong to this user.
        signIn(premium = true)
        val db = AppDatabase.getDatabase(app)
        val repository = LoanRepository(app, db, db.loanDao(), db.installmentDao(), AuthStore(app))
        // Neither loan has installments; the ids are kept so the second can be deleted later.
        val loans = runBlocking {
            listOf("Car loan", "House loan").map {
                repository.insertLoanWithInstallments(
                    Loan(title = it, customerName = "Reza", amount = 1000, interestRate = 0.0, createdAt = 0, note = null), emptyList()
                )
            }
        }
        launch()
        waitFor("House loan")

        val backup = document("backup.db", File(app.cacheDir, "picked.db"))
        drawer("تهیه نسخه پشتیبان")
        pick(backup)
        toast("نسخه پشتیبان با موفقیت ذخیره شد")

        // Deleted straight through the DAO after the backup, and the home list drops it on its
        // own.
        runBlocking { db.loanDao().delete(db.loanDao().findByIdAndUser(loans[1], AuthStore(app).getUserId())!!) }
        compose.waitUntil(10_000) { !shows("House loan") }

        // Label of the button clicked to confirm each restore after a pick.
        val confirm = "\u062a\u0623\u06cc\u06cc\u062f"
        drawer("بازیابی نسخه پشتیبان")
        pick(document("bad.db", File(app.cacheDir, "bad.db").apply { writeText("not a database") }))
        click(confirm)
        toast("خطا در بازیابی: فایل معتبر نیست.")
        // The failed restore left the existing data in place.
        until { shows("Car loan") }

        drawer("بازیابی نسخه پشتیبان")
        pick(backup)
        click(confirm)
        toast("بازیابی با موفقیت انجام شد. برنامه در حال آماده‌سازی است...")
        // The restored file holds the loan deleted after the backup was taken.
        until { shows("House loan") }

        // After the restore the list still follows the user's changes: a loan deleted on home leaves it at once.
        compose.onNodeWithText("House loan").performTouchInput { longClick() }
        waitFor("آیا از حذف وام مطمئن هستید؟")
        click("حذف")
        until { !shows("House loan") }

        // Read again on every call; single() throws unless exactly one work entry exists under
        // this name, which stays true after the interval change and the cancel.
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_work").get().single()
        drawer("پشتیبان\u200cگیری خودکار")
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        // Daily: 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), work().periodicityInfo!!.repeatIntervalMillis)
        drawer("بازه پشتیبان\u200cگیری")
        click("هفتگی")
        // Weekly: 7 × 86,400,000 = 604,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), work().periodicityInfo!!.repeatIntervalMillis)
        drawer("پشتیبان\u200cگیری خودکار")
        // Tapping the switch a second time cancels the work.
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }
}
