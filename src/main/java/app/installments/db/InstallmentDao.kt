/*
 * Declares installment storage as two kinds of call: Flow-returning reads for a loan or a user,
 * and suspend calls that run once for inserts, lookups, paid and unpaid flags, counts and reminder
 * bookkeeping. Loans and installments are keyed by Long ids, and users by Int ids.
 */
package app.installments.db

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import model.Installment

/** Installments table; queries and bindings are in [InstallmentDaoImpl]. Days are epoch days. */
@Dao
interface InstallmentDao {
    suspend fun insertAll(items: List<Installment>): List<Long>

    fun observeByLoan(loanId: Long): Flow<List<Installment>>

    fun observeByUser(userId: Int): Flow<List<Installment>>

    suspend fun findById(id: Long): Installment?

    suspend fun update(item: Installment)

    fun observeDueUnpaidByLoan(loanId: Long, upTo: Long): Flow<List<Installment>>

    fun observeUnpaidByLoan(loanId: Long): Flow<List<Installment>>

    suspend fun getDueForReminder(dueDate: Long, userId: Int): List<Installment>

    suspend fun markPaid(id: Long, paidAt: Long)

    suspend fun markUnpaid(id: Long)

    fun observePaidByLoan(loanId: Long): Flow<List<Installment>>

    suspend fun getSummariesByUser(userId: Int): List<InstallmentSummary>

    suspend fun countByLoan(loanId: Long): Int

    suspend fun countByStatusForUser(userId: Int): List<StatusCount>

    suspend fun getUnpaidByUserFrom(dueDate: Long, userId: Int): List<Installment>

    suspend fun updateLastReminderSentDay(installmentId: Long, dayTimestamp: Long)
}
