/*
 * Re-establishes reminder scheduling after the device boots. It schedules the daily reminder work
 * and, when a user is signed in, sets one alarm for each of that user's unpaid installments due
 * from today on. The work runs in a coroutine on the default dispatcher while goAsync keeps the
 * broadcast alive. The pending result is finished in a finally block, whether the work succeeded
 * or failed. Other intent actions are ignored.
 */
package site.lanreria.accountingassistant.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.auth.AuthStore
import app.backup.AlarmScheduler
import app.backup.ReminderWorkScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.time.LocalDate
import site.lanreria.accountingassistant.database.AppDatabase

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // The application context is captured because the coroutine keeps running after
                // onReceive returns.
                val appContext = context.applicationContext
                // goAsync lets the work outlive onReceive, and the pending result must be finished
                // once, which the finally block below does.
                val pendingResult = goAsync()
                CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                    try {
                        ReminderWorkScheduler.scheduleDailyReminder(appContext)

                        val userId = AuthStore(appContext).getUserId()
                        // A user id of zero or below counts as no signed-in user, so only the
                        // daily reminder is scheduled.
                        if (userId > 0) {
                            val db = AppDatabase.getDatabase(appContext)
                            val today = LocalDate.now().toEpochDay()
                            val due = db.installmentDao().getUnpaidByUserFrom(today, userId)
                            // Each alarm has its own try, so one failing installment is logged and
                            // the loop goes on to the rest.
                            due.forEach { inst ->
                                try {
                                    AlarmScheduler.scheduleInstallmentAlarm(
                                        context = appContext,
                                        installmentId = inst.id,
                                        dueEpochDay = inst.dueDate
                                    )
                                } catch (t: Exception) {
                                    Log.e("BootReceiver", "Failed to reschedule alarm for installmentId=" + inst.id, t)
                                }
                            }
                        }
                    } catch (t: Exception) {
                        // This catches failures from the daily scheduling, the user lookup or the
                        // query; alarms set before the failure stay in place.
                        Log.e("BootReceiver", "Failed to reschedule reminders after boot.", t)
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
            else -> Unit
        }
    }
}
