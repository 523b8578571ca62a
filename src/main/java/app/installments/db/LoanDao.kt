/*
 * Stores and reads loans per user: every read takes the user id along with the loan id or the
 * search query.
 */
package app.installments.db

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import model.Loan

/** Loans table; queries and bindings are in [LoanDaoImpl]. */
@Dao
interface LoanDao {
    suspend fun insert(loan: Loan): Long

    suspend fun delete(loan: Loan)

    /**
     * The default method below runs this same lookup inside a Room transaction.
     */
    suspend fun findByIdAndUser(id: Long, userId: Int): Loan?

    @Transaction
    suspend fun findByIdAndUserInTransaction(id: Long, userId: Int): Loan? = findByIdAndUser(id, userId)

    fun observeByUser(userId: Int): Flow<List<Loan>>

    fun searchByUser(query: String, userId: Int): Flow<List<Loan>>
}
