package site.lanreria.accountingassistant.database

import android.content.Context
import androidx.room.Database
import androidx.room.DatabaseConfiguration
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

    private lateinit var configuration: DatabaseConfiguration
    private lateinit var appContext: Context

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        this.configuration = configuration
    }

    /**
     * A restore closes the database before it replaces the file. This releases only the SQLite file
     * and sets the instance up again, without Room's final close, so the same instance opens the
     * restored file on its next use: the DAOs and repositories the app holds read the restored data,
     * and DAO flows collected from then on follow later changes (home collects its list again once a
     * restore reports).
     */
    override fun close() {
        openHelper.close()
        super.init(configuration)
    }

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The one shared database of the application (file `accounting_assistant.db`). */
        fun getDatabase(context: Context): AppDatabase = synchronized(this) {
            instance?.takeIf { it.appContext == context.applicationContext }
                ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "accounting_assistant.db"
                ).build().also {
                    it.appContext = context.applicationContext
                    instance = it
                }
        }
    }
}
