/*
 * Holds the settings screen's state for automatic and manual database backups and exposes it as
 * read-only StateFlows. Auto-backup choices are saved in the "settings_prefs" SharedPreferences
 * and kept in WorkManager as one unique periodic job, which init registers again when the saved
 * flag is on. Manual backup and both restore paths run BackupService calls in viewModelScope. Each
 * raises a progress flag around the call, then posts a status text that the UI clears with
 * clearStatusMessage.
 */
package app.auth2

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.backup.BackupService
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import site.lanreria.accountingassistant.database.AppDatabase
import site.lanreria.accountingassistant.workers.AutoBackupWorker

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val backupService = BackupService(application)
    /**
     * This is a getter, so AppDatabase.getDatabase runs on every access, which is also why it can
     * read appContext even though that property is declared below.
     */
    private val database get() = AppDatabase.getDatabase(appContext)
    private val appContext = application.applicationContext
    private val prefs = application.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)

    private val _autoBackupEnabled = MutableStateFlow(prefs.getBoolean("auto_backup_enabled", false))
    val autoBackupEnabled: StateFlow<Boolean> = _autoBackupEnabled.asStateFlow()

    private val _backupInterval = MutableStateFlow(loadBackupInterval())
    val backupInterval: StateFlow<BackupInterval> = _backupInterval.asStateFlow()

    private val _backupInProgress = MutableStateFlow(false)
    val backupInProgress: StateFlow<Boolean> = _backupInProgress.asStateFlow()

    private val _restoreInProgress = MutableStateFlow(false)
    val restoreInProgress: StateFlow<Boolean> = _restoreInProgress.asStateFlow()

    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()

    /**
     * This runs each time the view model is created; the UPDATE policy in scheduleAutoBackup
     * replaces the existing job rather than adding a second one.
     */
    init {
        if (_autoBackupEnabled.value) {
            scheduleAutoBackup(_backupInterval.value)
        }
    }

    fun loadBackupInterval(): BackupInterval {
        val intervalName = prefs.getString("backup_interval", BackupInterval.DAILY.name)

        // اگر مقدار ذخیره شده نال بود، از همان ابتدا "DAILY" را به عنوان پیش‌فرض قرار می‌دهیم
        val validName = intervalName ?: BackupInterval.DAILY.name

        // A stored name that matches no constant, such as "HOURLY_X", makes valueOf throw, and the
        // method falls back to DAILY.
        return try {
            BackupInterval.valueOf(validName)
        } catch (e: IllegalArgumentException) {
            BackupInterval.DAILY
        }
    }

    fun setAutoBackupEnabled(enabled: Boolean) {
        _autoBackupEnabled.value = enabled
        // The flow changes at once, while apply writes the preference asynchronously.
        prefs.edit().putBoolean("auto_backup_enabled", enabled).apply()

        if (enabled) {
            scheduleAutoBackup(_backupInterval.value)
        } else {
            cancelAutoBackup()
        }
    }

    /**
     * With auto backup off, the interval is only stored; the next setAutoBackupEnabled(true)
     * schedules the job with it.
     */
    fun setBackupInterval(interval: BackupInterval) {
        _backupInterval.value = interval
        prefs.edit().putString("backup_interval", interval.name).apply()

        if (_autoBackupEnabled.value) {
            scheduleAutoBackup(interval)
        }
    }

    fun scheduleAutoBackup(interval: BackupInterval) {
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()

        // The job repeats every interval.hours hours and also waits until battery and storage are
        // not low, so a run can come later than its period.
        val workRequest = PeriodicWorkRequestBuilder<AutoBackupWorker>(interval.hours, TimeUnit.HOURS)
            .setConstraints(constraints)
            .addTag("auto_backup_work_tag")
            .build()

        // This unique name must match the one in cancelAutoBackup, or cancelling would leave the
        // job running.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
            "auto_backup_work",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    fun cancelAutoBackup() {
        WorkManager.getInstance(appContext).cancelUniqueWork("auto_backup_work")
    }

    fun backupDatabase(destinationUri: Uri) {
        viewModelScope.launch {
            // The flag stays true while createBackup runs; on failure the message embeds the
            // exception's message, which prints as "null" if there is none.
            _backupInProgress.value = true
            val result = backupService.createBackup(destinationUri)
            _backupInProgress.value = false
            if (result.isSuccess) {
                _statusMessage.value = "نسخه پشتیبان با موفقیت ذخیره شد"
            } else {
                _statusMessage.value = "خطا در تهیه نسخه پشتیبان: ${result.exceptionOrNull()?.message}"
            }
        }
    }

    fun restoreDatabase(uri: Uri) {
        viewModelScope.launch {
            _restoreInProgress.value = true
            // The lambda closes whichever database instance the getter returns at the moment
            // BackupService invokes it.
            val result = backupService.restoreDatabase(uri) { database.close() }
            _restoreInProgress.value = false
            if (result.isSuccess) {
                _statusMessage.value = "بازیابی با موفقیت انجام شد. برنامه در حال آماده‌سازی است..."
            } else {
                _statusMessage.value = "خطا در بازیابی: ${result.exceptionOrNull()?.message}"
            }
        }
    }

    /**
     * StateFlow ignores a value equal to its current one, so resetting to null lets an identical
     * message be emitted again later.
     */
    fun clearStatusMessage() {
        _statusMessage.value = null
    }

    fun getLocalBackups(): List<File> {
        return backupService.listAutoBackups()
    }

    fun restoreAutoBackup(file: File) {
        viewModelScope.launch {
            // This shares _restoreInProgress with restoreDatabase, so the flag alone does not tell
            // the UI which restore is running.
            _restoreInProgress.value = true
            val result = backupService.restoreDatabase(file) { database.close() }
            _restoreInProgress.value = false
            if (result.isSuccess) {
                _statusMessage.value = "بازیابی نسخه پشتیبان خودکار با موفقیت انجام شد. برنامه در حال آماده‌سازی است..."
            } else {
                _statusMessage.value = "خطا در بازیابی نسخه پشتیبان خودکار: ${result.exceptionOrNull()?.message}"
            }
        }
    }

    companion object
}
