/*
 * Tests installment reminders: the daily worker, the alarms set when a loan is added, and
 * rescheduling after boot. WorkManager is initialised with a synchronous executor, and a session
 * for user 7 is saved before each test, so the worker and repository act for that user. Loans are
 * inserted straight through the DAOs with a chosen user id. This lets the boot test mix users 7
 * and 8 and check that only the signed-in user's unpaid installments get alarms. The database is
 * closed after each test.
 */
package site.lanreria.accountingassistant.services

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthStore
import app.backup.ReminderWorkScheduler
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import loan.repository.LoanRepository
import model.Installment
import model.Loan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val db = AppDatabase.getDatabase(context)
    private val alarmManager = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Today is counted as an epoch day in the system default zone, the same zone startOfDay uses
     * for alarm times.
     */
    private val today = LocalDate.now().toEpochDay()

    @Before fun setUp() {
        // With SynchronousExecutor, enqueued work runs on the calling thread, so unique work can
        // be queried right after scheduling.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        AuthStore(context).saveSession("token", 7, "u", "u@example.com", 0, null)
    }

    @After fun closeDatabase() = db.close()

    /**
     * The installment ids come back in the order of the pairs, which lets callers destructure them
     * by position.
     */
    private suspend fun insertLoan(userId: Int, vararg installments: Pair<Long, String>): List<Long> {
        val loanId = db.loanDao().insert(
            Loan(userId = userId, title = "Home", customerName = "Sara", amount = 2_000_000, interestRate = 0.0, createdAt = 0, note = null)
        )
        return db.installmentDao().insertAll(installments.map { (day, status) ->
            Installment(loanId = loanId, userId = userId, amount = 1_250_000, dueDate = day, status = status)
        })
    }

    /**
     * The worker is built directly and doWork() is run once, without any scheduling.
     */
    private fun runWorker() = runBlocking { TestListenableWorkerBuilder<InstallmentReminderWorker>(context).build().doWork() }

    private fun startOfDay(epochDay: Long) = LocalDate.ofEpochDay(epochDay).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Each alarm's PendingIntent is traced back to its saved intent to read the installment id; -1
     * means the extra is missing.
     */
    private fun alarmIds() = alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getLongExtra("extra_installment_id", -1) }

    private fun uniqueWork(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test fun dailyWorkerNotifiesAnOverdueInstallmentOnceADayAndOnlyWhenAllowed() = runBlocking {
        // Only the first id, the unpaid installment 3 days back, is kept. The paid one 2 days back
        // must never notify.
        val (overdue) = insertLoan(7, today - 3 to "UNPAID", today - 2 to "PAID")

        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Without POST_NOTIFICATIONS the worker still succeeds, but it posts nothing and leaves
        // lastReminderSentDay null. The reminder is therefore not used up.
        assertEquals(0, shadowOf(notificationManager).size())
        assertNull(db.installmentDao().findById(overdue)!!.lastReminderSentDay)

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runWorker()
        // single() allows one notification only: the unpaid overdue installment. Its text must
        // hold the loan title, customer and formatted amount.
        val text = shadowOf(notificationManager).allNotifications.single().extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, listOf("Home", "Sara", "1,250,000 تومان").all { it in text })
        assertEquals(today, db.installmentDao().findById(overdue)!!.lastReminderSentDay)

        notificationManager.cancelAll()
        // The same day is already recorded in lastReminderSentDay, so a second run posts nothing
        // even with the earlier notification cancelled.
        runWorker()
        assertEquals(0, shadowOf(notificationManager).size())
    }

    @Test fun addedLoanSetsAnAlarmOnEachDueDayWhoseIntentAsksForAnImmediateReminder() = runBlocking {
        val repository = LoanRepository(context, db, db.loanDao(), db.installmentDao(), AuthStore(context))
        val loanId = repository.insertLoanWithInstallments(
            Loan(title = "Home", customerName = "Sara", amount = 2000, interestRate = 0.0, createdAt = 0, note = null),
            listOf(today + 5, today + 35).map { Installment(loanId = 0, amount = 1000, dueDate = it, status = "UNPAID") }
        )
        // The expected ids come from the DAO's unpaid query for user 7 from today, narrowed to the
        // new loan, and must match the alarms in the same order.
        val ids = db.installmentDao().getUnpaidByUserFrom(today, 7).filter { it.loanId == loanId }.map { it.id }
        assertEquals(ids, alarmIds())
        // Each alarm fires at the start of its due day in the system zone, not at the moment of
        // insertion.
        assertEquals(listOf(startOfDay(today + 5), startOfDay(today + 35)), alarmManager.scheduledAlarms.map { it.triggerAtMs })

        alarmManager.fireAlarm(alarmManager.scheduledAlarms.first())
        // Idling the main looper delivers the fired alarm's broadcast before the unique work is
        // queried.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, uniqueWork(ReminderWorkScheduler.IMMEDIATE_WORK_NAME).size)
    }

    @Test fun bootSetsTheSignedInUsersUnpaidAlarmsAndTheDailyJob() = runBlocking {
        val (first, _, last) = insertLoan(7, today + 10 to "UNPAID", today + 20 to "PAID", today + 40 to "UNPAID")
        insertLoan(8, today + 10 to "UNPAID")

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The boot work ends asynchronously, so the main looper is idled for up to 5 seconds until
        // two alarms exist.
        val deadline = System.currentTimeMillis() + 5000
        while (alarmManager.scheduledAlarms.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The paid installment and user 8's installment get no alarm, so only the first and last
        // of user 7 remain.
        assertEquals(setOf(first, last), alarmIds().toSet())
        assertEquals(1, uniqueWork(ReminderWorkScheduler.DAILY_WORK_NAME).size)
    }
}
