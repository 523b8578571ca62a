/*
 * Copies the app's SQLite database file out to timestamped automatic backups or to a
 * caller-supplied Uri, and restores it from a Uri or from an automatic backup file. Before copying
 * the database out, it forces a full WAL checkpoint so the main file holds the committed data. A
 * restore first copies into a temp file in the database folder and checks it. Only then does it
 * call the caller's closeDatabase callback, delete the -wal, -shm and main files, and move the
 * temp file into place. Public operations run on Dispatchers.IO and return caught exceptions as
 * Result failures.
 */
package app.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupService(
    private val context: Context
) {
    companion object {
        /**
         * Limit used by both pruneAutoBackups and listAutoBackups; with 7 backup files, the 2
         * oldest are deleted or left out.
         */
        const val MAX_BACKUP_COUNT = 5

        /**
         * Accepts regular files whose extension is db in any letter case, so "x.DB" matches; a
         * directory named "x.db" does not.
         */
        fun isBackupFile(file: File): Boolean =
            file.isFile &&
                    file.extension.equals("db", ignoreCase = true)

        /**
         * Same test as isBackupFile; used when listing backups.
         */
        fun isBackupFileCandidate(file: File): Boolean =
            file.isFile &&
                    file.extension.equals("db", ignoreCase = true)
    }

    /**
     * Writes WAL contents into the main file so that a byte-for-byte copy of it includes recent
     * commits; otherwise they could sit only in the -wal file and be missing from the copy. Errors
     * are printed and ignored, so the caller's copy still proceeds.
     */
    private fun checkpointWal() {
        val dbFile = context.getDatabasePath("accounting_assistant.db")

        if (!dbFile.exists()) return

        var db: SQLiteDatabase? = null
        try {
            db = SQLiteDatabase.openDatabase(
                dbFile.absolutePath,
                null,
                SQLiteDatabase.OPEN_READWRITE
            )

            db.rawQuery("PRAGMA wal_checkpoint(FULL)", null).use {
                it.moveToFirst()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db?.close()
        }
    }

    /**
     * Descending by lastModified; sortedWith is stable, so files with equal times keep their
     * listing order.
     */
    private class NewestFirstComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return o2.lastModified().compareTo(o1.lastModified())
        }
    }

    private class NewestFirstFileComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return o2.lastModified().compareTo(o1.lastModified())
        }
    }

    /**
     * When listFiles returns null (folder unreadable), nothing is pruned; failed deletes are
     * ignored.
     */
    private fun pruneAutoBackups(autoBackupDir: File) {
        val backups = autoBackupDir.listFiles { file ->
            isBackupFile(file)
        }?.sortedWith(NewestFirstComparator()) ?: return

        if (backups.size > MAX_BACKUP_COUNT) {
            backups.drop(MAX_BACKUP_COUNT).forEach { file ->
                file.delete()
            }
        }
    }

    /**
     * Returns the new backup file on success.
     */
    suspend fun createAutoBackup(): Result<File> = withContext(Dispatchers.IO) {
        try {
            val dbFile = context.getDatabasePath("accounting_assistant.db")

            if (!dbFile.exists()) {
                return@withContext Result.failure(
                    IOException("فایل دیتابیس پیدا نشد.")
                )
            }

            checkpointWal()

            val autoBackupDir = getAutoBackupDir()
            if (!autoBackupDir.exists() && !autoBackupDir.mkdirs()) {
                return@withContext Result.failure(
                    IOException("امکان ایجاد پوشه بک‌آپ خودکار وجود ندارد.")
                )
            }

            // Second resolution: two backups in the same second get the same name, and the later
            // one replaces the earlier.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val backupFile = File(autoBackupDir, "auto_backup_$timestamp.db")

            FileInputStream(dbFile).use { input ->
                FileOutputStream(backupFile).use { output ->
                    input.copyTo(output)
                    // Flushes the bytes to storage before the stream closes, so a reported success
                    // is already on disk.
                    output.fd.sync()
                }
            }

            // Runs after the copy, so the new file counts among the kept five.
            pruneAutoBackups(autoBackupDir)

            Result.success(backupFile)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun createBackup(uri: Uri): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val dbFile = context.getDatabasePath(
                "accounting_assistant.db"
            )

            if (!dbFile.exists()) {
                throw IOException("فایل دیتابیس پیدا نشد.")
            }

            checkpointWal()

            // openOutputStream can return null; that case is raised as an IOException and ends up
            // in the Result.
            val outputStream = context.contentResolver.openOutputStream(uri, "w")
                ?: throw IOException("امکان نوشتن در فایل انتخاب‌شده وجود ندارد.")

            outputStream.use { output ->
                dbFile.inputStream().use { input ->
                    input.copyTo(output)
                }
                // Only a stream backed by a file descriptor can be synced; other provider streams
                // are just closed.
                if (output is FileOutputStream) {
                    output.fd.sync()
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A missing file counts as deleted; only an existing file that fails to delete throws.
     */
    private fun deleteFile(file: File) {
        if (file.exists() && !file.delete()) {
            throw IOException("امکان حذف فایل ${file.name} وجود ندارد")
        }
    }

    /**
     * Lies under app-private files storage, apart from the database folder.
     */
    fun getAutoBackupDir(): File = File(context.filesDir, "auto_backups")

    fun listAutoBackups(): List<File> {
        val dir = getAutoBackupDir()

        // A missing folder, or a plain file at that path, gives an empty list.
        if (!dir.exists() || !dir.isDirectory) return emptyList()

        return dir.listFiles { file ->
            isBackupFileCandidate(file)
        }
            ?.sortedWith(NewestFirstFileComparator())
            ?.take(MAX_BACKUP_COUNT)
            ?: emptyList()
    }

    /**
     * Removes the old -wal and -shm files first, so SQLite cannot apply the previous database's
     * log to the restored file.
     */
    private fun replaceDatabase(dbFile: File, tempDbFile: File) {
        val walFile = File(
            dbFile.absolutePath + "-wal"
        )
        val shmFile = File(
            dbFile.absolutePath + "-shm"
        )

        deleteFile(walFile)
        deleteFile(shmFile)
        deleteFile(dbFile)

        // The temp file is in the same folder, so rename normally just moves it; when rename
        // returns false, the bytes are copied and synced instead.
        val moved = tempDbFile.renameTo(dbFile)
        if (!moved) {
            FileInputStream(tempDbFile).use { input ->
                FileOutputStream(dbFile).use { output ->
                    input.copyTo(output)
                    output.fd.sync()
                }
            }
        }
    }

    /**
     * closeDatabase is called only after the copy passes validation, so a rejected file leaves the
     * open database untouched.
     */
    suspend fun restoreDatabase(uri: Uri, closeDatabase: () -> Unit): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val dbFile = context.getDatabasePath(
                    "accounting_assistant.db"
                )

                val tempDbFile = File(
                    dbFile.parentFile
                        ?: throw IOException("مسیر دیتابیس پیدا نشد."),
                    "accounting_assistant_restore_temp.db"
                )
                try {
                    val inputStream = context.contentResolver.openInputStream(uri)
                        ?: throw IOException("امکان خواندن فایل Backup وجود ندارد.")

                    inputStream.use { input ->
                        FileOutputStream(tempDbFile).use { output ->
                            input.copyTo(output)
                            output.fd.sync()
                        }
                    }

                    validateSqliteFile(tempDbFile)

                    closeDatabase()
                    replaceDatabase(
                        dbFile = dbFile,
                        tempDbFile = tempDbFile
                    )
                } finally {
                    // Runs on every path; after a successful rename the temp file no longer
                    // exists, so nothing is deleted.
                    if (tempDbFile.exists()) {
                        tempDbFile.delete()
                    }
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Same steps as the Uri overload, reading from a local file whose existence is checked first.
     */
    suspend fun restoreDatabase(sourceFile: File, closeDatabase: () -> Unit): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                if (!sourceFile.exists()) {
                    throw IOException("فایل بک‌آپ خودکار پیدا نشد.")
                }

                val dbFile = context.getDatabasePath(
                    "accounting_assistant.db"
                )

                val tempDbFile = File(
                    dbFile.parentFile
                        ?: throw IOException("مسیر دیتابیس پیدا نشد."),
                    "accounting_assistant_restore_temp.db"
                )

                try {
                    sourceFile.inputStream().use { input ->
                        FileOutputStream(tempDbFile).use { output ->
                            input.copyTo(output)
                            output.fd.sync()
                        }
                    }

                    validateSqliteFile(tempDbFile)

                    closeDatabase()
                    replaceDatabase(
                        dbFile = dbFile,
                        tempDbFile = tempDbFile
                    )
                } finally {
                    if (tempDbFile.exists()) {
                        tempDbFile.delete()
                    }
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    private fun validateSqliteFile(dbFile: File) {
        // Every SQLite 3 database file begins with this 16-byte header, which includes the
        // trailing NUL.
        val magic = "SQLite format 3\u0000".toByteArray()

        FileInputStream(dbFile).use { input ->
            val header = ByteArray(magic.size)
            // A file shorter than 16 bytes leaves zero bytes in the buffer, so the comparison
            // fails.
            input.read(header)

            if (!(header contentEquals magic)) {
                throw IOException("فایل معتبر نیست.")
            }
        }

        var db: SQLiteDatabase? = null
        try {
            // Read-only, so the check cannot change the file that will be installed.
            db = SQLiteDatabase.openDatabase(
                dbFile.absolutePath,
                null,
                SQLiteDatabase.OPEN_READONLY
            )
            // quick_check returns a single "ok" row when it finds no problems; an empty result or
            // any other first row is rejected.
            db.rawQuery("PRAGMA quick_check", null).use { cursor ->
                if (!cursor.moveToFirst() || !cursor.getString(0).equals("ok", true)) {
                    throw IOException("فایل دیتابیس خراب است.")
                }
            }
        } finally {
            db?.close()
        }
    }
}
