/*
 * Robolectric tests of SettingsViewModel on the shared AppDatabase and a test WorkManager: backup
 * and restore through a content Uri, the auto-backup switch's periodic work, and restoring the
 * worker's backup. Each test seeds loans, runs a view model action, waits for its status message,
 * then reads the loans again. Teardown closes both databases so the next test starts afresh.
 */
package app.auth2

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Loan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.lanreria.accountingassistant.database.AppDatabase
import site.lanreria.accountingassistant.workers.AutoBackupWorker

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(app)

    @After fun tearDown() {
        // AppDatabase.close releases the SQLite file and re-initialises the instance rather than
        // shutting it for good.
        AppDatabase.getDatabase(app).close()
        WorkManagerTestInitHelper.closeWorkDatabase()
    }

    private fun loans() = runBlocking { AppDatabase.getDatabase(app).loanDao().observeByUser(0).first() }

    /**
     * Returns the generated ids in insertion order: ids[0] is loan a and ids[1] is loan b.
     */
    private fun insertTwoLoans() = runBlocking {
        listOf("a", "b").map {
            AppDatabase.getDatabase(app).loanDao()
                .insert(Loan(title = it, customerName = it, amount = 100, interestRate = 0.0, createdAt = 0, note = null))
        }
    }

    /**
     * Looks the entity up in the current list. An id that is not there throws
     * NoSuchElementException.
     */
    private fun deleteLoan(id: Long) = runBlocking { AppDatabase.getDatabase(app).loanDao().delete(loans().first { it.id == id }) }

    /** Runs [action] and lets the view model's coroutine finish; returns the message it sets. */
    private fun SettingsViewModel.awaitMessage(action: SettingsViewModel.() -> Unit): String? {
        // Cleared first so that a message left by an earlier action is not taken as this one's
        // result.
        clearStatusMessage()
        action()
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, give
        // work off the main thread time to post its message. A null result means no message came.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            statusMessage.value?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test fun backupThenRestoreBringsDeletedLoanBackAndRefusesANonSqliteFile() {
        val ids = insertTwoLoans()
        val vm = SettingsViewModel(app)
        // The picked document: a content Uri whose streams the content resolver serves from a file.
        val file = File(app.cacheDir, "backup.db")
        val backup = Uri.parse("content://documents/backup.db")
        // Both streams of the document use one cache file, so a restore reads back what the backup
        // wrote.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(backup) { FileOutputStream(file) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(backup) { FileInputStream(file) }
        assertEquals("نسخه پشتیبان با موفقیت ذخیره شد", vm.awaitMessage { backupDatabase(backup) })
        // Deleted after the backup, so only the backup still holds loan b.
        deleteLoan(ids[1])

        val bad = Uri.fromFile(File(app.cacheDir, "bad.db").apply { writeText("not a database") })
        assertEquals("خطا در بازیابی: فایل معتبر نیست.", vm.awaitMessage { restoreDatabase(bad) })
        // The refused file leaves the database untouched: only loan a remains.
        assertEquals(listOf(ids[0]), loans().map { it.id })

        assertEquals(
            "بازیابی با موفقیت انجام شد. برنامه در حال آماده‌سازی است...",
            vm.awaitMessage { restoreDatabase(backup) }
        )
        assertEquals(ids.toSet(), loans().map { it.id }.toSet())
        // A second restore closes the database the app has reopened since the first.
        deleteLoan(ids[0])
        vm.awaitMessage { restoreDatabase(backup) }
        assertEquals(ids.toSet(), loans().map { it.id }.toSet())
    }

    @Test fun autoBackupSwitchEnqueuesThePeriodicWorkWithTheIntervalAndCancelsIt() {
        val vm = SettingsViewModel(app)
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_work").get().single()
        vm.setBackupInterval(BackupInterval.WEEKLY)
        vm.setAutoBackupEnabled(true)
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        // Weekly is 24 × 7 = 168 hours, which is 604,800,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(24 * 7), work().periodicityInfo!!.repeatIntervalMillis)
        vm.setBackupInterval(BackupInterval.DAILY)
        // Changing the interval while the switch is on keeps one work under the same unique name,
        // now repeating every 24 hours.
        assertEquals(TimeUnit.HOURS.toMillis(24), work().periodicityInfo!!.repeatIntervalMillis)
        vm.setAutoBackupEnabled(false)
        // Switching off cancels the work. Its info stays, with state CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    @Test fun workerWritesABackupThatRestoresFromTheList() {
        val ids = insertTwoLoans()
        val result = runBlocking { TestListenableWorkerBuilder<AutoBackupWorker>(app).build().doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        val vm = SettingsViewModel(app)
        // Exactly one backup is listed: the one the worker wrote.
        val kept = vm.getLocalBackups().single()
        deleteLoan(ids[0])
        assertEquals(
            "بازیابی نسخه پشتیبان خودکار با موفقیت انجام شد. برنامه در حال آماده‌سازی است...",
            vm.awaitMessage { restoreAutoBackup(kept) }
        )
        assertEquals(ids.toSet(), loans().map { it.id }.toSet())
    }
}
