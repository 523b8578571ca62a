package app.backup

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import site.lanreria.accountingassistant.services.InstallmentReminderWorker

object ReminderWorkScheduler {
    const val DAILY_WORK_NAME = "installment_reminder_daily"
    const val IMMEDIATE_WORK_NAME = "installment_reminder_now"

    /** The daily reminder run; KEEP leaves an existing schedule as it is. */
    fun schedule(context: Context) {
        val request = PeriodicWorkRequestBuilder<InstallmentReminderWorker>(1, TimeUnit.DAYS).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(DAILY_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun scheduleDailyReminder(context: Context) = schedule(context)

    /** One run now; a run already waiting or running covers this request too. */
    fun enqueueImmediateReminder(context: Context) {
        val request = OneTimeWorkRequestBuilder<InstallmentReminderWorker>().build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(IMMEDIATE_WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }
}
