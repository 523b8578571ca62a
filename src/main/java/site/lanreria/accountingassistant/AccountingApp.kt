package site.lanreria.accountingassistant

import androidx.work.Configuration
import app.di.BaseAccountingApp

/**
 * The application. BaseAccountingApp builds the Hilt singleton component; WorkManager is
 * initialised on demand from this configuration (reminders and auto backup use it).
 */
class AccountingApp : BaseAccountingApp(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
