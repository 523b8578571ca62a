/*
 * Turns an installment alarm into a request for the immediate reminder worker, which picks the due
 * installments itself. The installment id extra, which defaults to -1 when absent, appears only in
 * the error log. Failures are logged rather than rethrown.
 */
package site.lanreria.accountingassistant.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.backup.AlarmScheduler
import app.backup.ReminderWorkScheduler

class ReminderAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val installmentId = intent.getLongExtra(AlarmScheduler.EXTRA_INSTALLMENT_ID, -1L)
        try {
            val appContext = context.applicationContext
            ReminderWorkScheduler.enqueueImmediateReminder(appContext)
        } catch (t: Exception) {
            Log.e("ReminderAlarmReceiver", "Failed to request immediate reminder worker. installmentId=" + installmentId, t)
        }
    }
}
