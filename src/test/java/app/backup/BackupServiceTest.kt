/*
 * Tests BackupService against a plain SQLite file at the app's database path. A non-SQLite file
 * must be refused before the close step runs, and an automatic backup must prune its folder to the
 * newest five files. makeDatabase writes table t with the given number of rows, and count reads
 * the row count read-only.
 */
package app.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = BackupService(context)

    private fun makeDatabase(rows: Int): File {
        val file = context.getDatabasePath("accounting_assistant.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS t(x INTEGER)")
            repeat(rows) { db.execSQL("INSERT INTO t VALUES (?)", arrayOf(it)) }
        }
        return file
    }

    private fun count(file: File) = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        .use { db -> db.rawQuery("SELECT COUNT(*) FROM t", null).use { it.moveToFirst(); it.getInt(0) } }

    @Test fun restoreRefusesAFileThatIsNotSqliteAndKeepsTheData() = runBlocking {
        val db = makeDatabase(2)
        val bad = File(context.cacheDir, "bad.db").apply { writeText("not a database at all") }
        var closed = false
        // The lambda is the close step. closed staying false shows the file was refused before the
        // database was closed.
        val result = service.restoreDatabase(Uri.fromFile(bad)) { closed = true }
        assertEquals("فایل معتبر نیست.", result.exceptionOrNull()?.message)
        assertTrue(!closed)
        assertEquals(2, count(db))
    }

    @Test fun autoBackupKeepsOnlyTheNewestFive() = runBlocking {
        makeDatabase(1)
        val dir = service.getAutoBackupDir().apply { mkdirs() }
        // Six old files dated 1,000 to 6,000 ms plus the new backup make seven. Keeping five drops
        // the two oldest, old_0 and old_1.
        repeat(6) { File(dir, "old_$it.db").apply { writeText("x"); setLastModified(1_000L * (it + 1)) } }
        val made = service.createAutoBackup().getOrThrow()
        val left = dir.listFiles()!!.map { it.name }.toSet()
        assertEquals(5, left.size)
        assertTrue(made.name in left)
        assertTrue("old_0.db" !in left && "old_1.db" !in left)
        // The backup is a real copy of the one-row database.
        assertEquals(1, count(made))
    }
}
