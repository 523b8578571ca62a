package app.backup

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.time.LocalDate
import java.time.ZoneId
import site.lanreria.accountingassistant.services.ReminderAlarmReceiver

object AlarmScheduler {
    const val EXTRA_INSTALLMENT_ID = "extra_installment_id"

    /**
     * Sets an alarm at the start of the installment's due day (local time) that fires
     * [ReminderAlarmReceiver]. [dueEpochDay] is the epoch day stored in `due_date`. The request code
     * is the installment id, so scheduling the same installment again replaces its alarm.
     */
    fun scheduleInstallmentAlarm(context: Context, installmentId: Long, dueEpochDay: Long) {
        val intent = Intent(context, ReminderAlarmReceiver::class.java)
            .putExtra(EXTRA_INSTALLMENT_ID, installmentId)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            installmentId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val triggerAt = LocalDate.ofEpochDay(dueEpochDay)
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }
}
