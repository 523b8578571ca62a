/*
 * Posts due-installment notifications for the signed-in user as a WorkManager coroutine worker. It
 * returns success at once when no user is signed in. Otherwise it logs status and summary data,
 * then asks the installment DAO which installments are due for a reminder as of today's epoch day.
 * For each one, it loads the loan scoped to the same user, formats the amount and shows a
 * notification. Only a notification that was shown stores today as that installment's last
 * reminder day, and any exception turns the run into a failure.
 */
package site.lanreria.accountingassistant.services

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.AuthStore
import app.backup.NotificationHelper
import reports.AmountFormatter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import site.lanreria.accountingassistant.database.AppDatabase

class InstallmentReminderWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val database = AppDatabase.getDatabase(applicationContext)
            val loanDao = database.loanDao()
            val installmentDao = database.installmentDao()

            val userId = AuthStore(applicationContext).getUserId()
            // With no signed-in user, the worker returns success so the run ends without a failure
            // result.
            if (userId <= 0) {
                return Result.success()
            }

            // Today is counted in epoch days, the same unit passed to both queries and stored by
            // updateLastReminderSentDay.
            val today = LocalDate.now().toEpochDay()

            // Status statistics (does not affect logic)
            val statusCounts = installmentDao.countByStatusForUser(userId)
            if (statusCounts.isEmpty()) {
                Log.d("InstallmentWorker", "DEBUG status statistics: no installment records found")
            }

            // Debug data
            val debugInfos = installmentDao.getSummariesByUser(userId)
            if (debugInfos.isEmpty()) {
                Log.d("InstallmentWorker", "DEBUG installment data: no installment records found")
            } else {
                debugInfos.forEach { info ->
                    val dueIso = info.dueEpochDay?.let { runCatching { LocalDate.ofEpochDay(it).toString() }.getOrNull() }
                    val dueMillisIso = info.dueEpochDay?.let { runCatching { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate().toString() }.getOrNull() }
                    val statusMatch = info.status == "UNPAID"
                    // A due day equal to today counts as ready, while the notify day below must be
                    // strictly earlier than today; a null value counts as not ready.
                    val dueEpochReady = info.dueEpochDay?.let { it <= today } ?: false
                    val notifyDayReady = info.notifyDayEpochDay?.let { it < today } ?: false
                }
            }

            // The DAO query decides which installments qualify, given today and the user id.
            val dueInstallments = installmentDao.getDueForReminder(today, userId)
            if (dueInstallments.isEmpty()) {
                Log.d("InstallmentWorker", "No overdue installments found or already notified today")
                return Result.success()
            }

            val notificationHelper = NotificationHelper(applicationContext)

            dueInstallments.forEach { inst ->
                val loan = loanDao.findByIdAndUser(inst.loanId, userId) ?: return@forEach
                val amountText = AmountFormatter.format(inst.amount)
                val title = "یادآوری سررسید قسط"
                val body = "قسط وام '${loan.title}' برای ${loan.customerName} به مبلغ $amountText سررسید شده است."

                // toInt keeps only the low 32 bits of the Long id to form the notification id.
                val ok = notificationHelper.showNotification(title, body, inst.id.toInt())
                // When a notification is not shown, the stored last reminder day stays as it was.
                if (ok) {
                    installmentDao.updateLastReminderSentDay(inst.id, today)
                } else {
                    Log.w("InstallmentWorker", "notification not sent; skipping DB update for installmentId=${inst.id}")
                }
            }

            Result.success()
        } catch (t: Exception) {
            Log.e("InstallmentWorker", "doWork failed", t)
            // Any exception in the run, including one in the loop after earlier notifications were
            // sent, returns failure.
            Result.failure()
        }
    }
}
