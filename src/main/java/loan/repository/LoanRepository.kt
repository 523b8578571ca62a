/*
 * Manages loans for the signed-in user, scoping reads by the user id from AuthStore. A new loan
 * and its installments are written in a single Room transaction, and then one alarm is scheduled
 * per installment. Because alarms are set only after the commit, a scheduling failure never rolls
 * back saved rows.
 */
package loan.repository

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import app.auth.AuthStore
import app.backup.AlarmScheduler
import app.installments.db.InstallmentDao
import app.installments.db.LoanDao
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import model.Installment
import model.Loan
import site.lanreria.accountingassistant.database.AppDatabase

class LoanRepository(
    @ApplicationContext private val context: Context,
    private val database: AppDatabase,
    private val loanDao: LoanDao,
    private val installmentDao: InstallmentDao,
    private val authPreferences: AuthStore
) {
    companion object

    fun getUserId(): Int = authPreferences.getUserId()

    fun observeLoans(): Flow<List<Loan>> = loanDao.observeByUser(getUserId())

    fun searchLoans(query: String): Flow<List<Loan>> = loanDao.searchByUser(query, getUserId())

    suspend fun getLoan(id: Long): Loan? = loanDao.findByIdAndUser(id, getUserId())

    suspend fun insertLoanWithInstallments(loan: Loan, installments: List<Installment>): Long {
        val userId = getUserId()
        // A userId of zero or below counts as unset and is replaced, while a positive one is kept
        // as given.
        val scopedLoan = if (loan.userId <= 0) loan.copy(userId = userId) else loan

        val result = database.withTransaction {
            // The generated loan id becomes the loanId of every installment copied below.
            val loanId = loanDao.insert(scopedLoan)
            val scopedInstallments = installments.map { installment ->
                installment.copy(
                    userId = if (installment.userId <= 0) userId else installment.userId,
                    loanId = loanId
                )
            }
            val ids = installmentDao.insertAll(scopedInstallments)
            // Pairs returned row ids with installments by position, so ids [7, 8] and two
            // installments give (7, first) and (8, second).
            Pair(loanId, ids.zip(scopedInstallments))
        }

        val loanId = result.first
        for ((installmentId, installment) in result.second) {
            // Each alarm is attempted separately, so one failure is only logged and the remaining
            // installments still get their alarms.
            try {
                AlarmScheduler.scheduleInstallmentAlarm(
                    context,
                    installmentId,
                    installment.dueDate
                )
            } catch (error: Exception) {
                Log.e("LoanRepository", "Failed to schedule alarm for installmentId=$installmentId", error)
            }
        }

        return loanId
    }

    suspend fun deleteLoan(loan: Loan) {
        loanDao.delete(loan)
    }
}
