/*
 * Gives callers installment lookups, per-loan filtered streams and paid/unpaid updates, each
 * forwarded directly to InstallmentDao. Only updateInstallment adds the current user id from
 * AuthStore before it writes.
 */
package loan.repository

import app.auth.AuthStore
import app.installments.db.InstallmentDao
import kotlinx.coroutines.flow.Flow
import model.Installment

class InstallmentRepository(
    private val installmentDao: InstallmentDao,
    private val authPreferences: AuthStore
) {
    fun getUserId(): Int = authPreferences.getUserId()

    // ─── Installment operations ────────────────────────────────

    suspend fun getInstallment(installmentId: Long): Installment? = installmentDao.findById(installmentId)

    fun observeLoanInstallments(loanId: Long): Flow<List<Installment>> =
        installmentDao.observeByLoan(loanId)

    suspend fun countInstallments(loanId: Long): Int = installmentDao.countByLoan(loanId)

    /**
     * todayEpochDay is handed to the DAO unchanged, and the DAO decides which installments count
     * as due against it.
     */
    fun observeDueInstallments(loanId: Long, todayEpochDay: Long): Flow<List<Installment>> =
        installmentDao.observeDueUnpaidByLoan(loanId, todayEpochDay)

    fun observeOpenInstallments(loanId: Long): Flow<List<Installment>> =
        installmentDao.observeUnpaidByLoan(loanId)

    fun observePaidInstallments(loanId: Long): Flow<List<Installment>> =
        installmentDao.observePaidByLoan(loanId)

    suspend fun markInstallmentPaid(installmentId: Long, paidAt: Long) {
        installmentDao.markPaid(installmentId, paidAt)
    }

    suspend fun markInstallmentUnpaid(installmentId: Long) {
        installmentDao.markUnpaid(installmentId)
    }

    suspend fun updateInstallment(installment: Installment) {
        // The stored row always carries the signed-in user's id, replacing whatever userId the
        // caller's copy held.
        val userId = getUserId()
        installmentDao.update(
            installment.copy(userId = userId)
        )
    }
}
