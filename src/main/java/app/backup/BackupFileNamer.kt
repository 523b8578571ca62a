package app.backup

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BackupFileNamer {
    /** Suggested name for the backup document, e.g. accounting_backup_20250101_093000.db. */
    fun buildBackupFileName(): String =
        "accounting_backup_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.db"
}
