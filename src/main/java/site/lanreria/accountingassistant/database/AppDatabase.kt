package site.lanreria.accountingassistant.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.installments.db.InstallmentDao
import app.installments.db.LoanDao
import model.Installment
import model.Loan

@Database(entities = [Loan::class, Installment::class], version = 6)
abstract class AppDatabase : RoomDatabase() {
    abstract fun loanDao(): LoanDao

    abstract fun installmentDao(): InstallmentDao

    override fun clearAllTables() {
        performClear(true, "loans", "installments")
    }

    /** A closed database (as after a restore) is dropped, so the next [getDatabase] opens the file again. */
    override fun close() {
        super.close()
        synchronized(AppDatabase) {
            if (instance === this) instance = null
        }
    }

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The one shared database of the app (file `accounting_assistant.db`). */
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "accounting_assistant.db"
                ).build().also { instance = it }
            }
    }
}
