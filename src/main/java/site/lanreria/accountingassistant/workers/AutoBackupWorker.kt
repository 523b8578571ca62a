/*
 * Makes one automatic backup per run through BackupService. A failed backup returns retry, so
 * WorkManager schedules the run again instead of marking it failed.
 */
package site.lanreria.accountingassistant.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.backup.BackupService

class AutoBackupWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        if (BackupService(applicationContext).createAutoBackup().isSuccess) Result.success() else Result.retry()
}
