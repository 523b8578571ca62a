/*
 * Hilt modules in the singleton component that wire up the database, its two DAOs and the two
 * repositories. The database and both repositories are singletons. The DAO providers are unscoped,
 * so each injection asks the shared database for its DAO again.
 */
package modules

import android.content.Context
import app.auth.AuthStore
import app.installments.db.InstallmentDao
import app.installments.db.LoanDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import loan.repository.InstallmentRepository
import loan.repository.LoanRepository
import site.lanreria.accountingassistant.database.AppDatabase

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /** The shared instance, so that a restore closes the database the app is using. */
    @Provides @Singleton @JvmStatic
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getDatabase(context)
}

@Module
@InstallIn(SingletonComponent::class)
object LoanDaoModule {
    /**
     * Unscoped: every request calls database.loanDao() again.
     */
    @Provides @JvmStatic
    fun provideLoanDao(database: AppDatabase): LoanDao = database.loanDao()
}

@Module
@InstallIn(SingletonComponent::class)
object InstallmentDaoModule {
    /**
     * Unscoped like provideLoanDao, drawing from the same shared database.
     */
    @Provides @JvmStatic
    fun provideInstallmentDao(database: AppDatabase): InstallmentDao = database.installmentDao()
}

@Module
@InstallIn(SingletonComponent::class)
object LoanRepositoryModule {
    /**
     * Takes the database as well as both DAOs and the AuthStore.
     */
    @Provides @Singleton @JvmStatic
    fun provideLoanRepository(
        @ApplicationContext context: Context,
        database: AppDatabase,
        loanDao: LoanDao,
        installmentDao: InstallmentDao,
        authStore: AuthStore
    ): LoanRepository = LoanRepository(context, database, loanDao, installmentDao, authStore)
}

@Module
@InstallIn(SingletonComponent::class)
object InstallmentRepositoryModule {
    /**
     * Receives the same InstallmentDao binding as the loan repository.
     */
    @Provides @Singleton @JvmStatic
    fun provideInstallmentRepository(installmentDao: InstallmentDao, authStore: AuthStore): InstallmentRepository =
        InstallmentRepository(installmentDao, authStore)
}
