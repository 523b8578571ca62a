package loan.repository

import app.auth.AuthStore
import app.installments.db.InstallmentDao
import kotlinx.coroutines.flow.Flow
import loan.model.Installment

class InstallmentRepository(
    private val installmentDao: InstallmentDao,
    private val authPreferences: AuthStore
) {
    /**
     * Read on every call, so a change of signed-in user applies to the next write.
     */
    fun getUserId(): Int = authPreferences.getUserId()

    // ─── Installment operations ────────────────────────────────

    suspend fun getInstallment(installmentId: Long): Installment? = installmentDao.getInstallment(installmentId)

    fun observeLoanInstallments(loanId: Long): Flow<List<Installment>> =
        installmentDao.observeLoanInstallments(loanId)

    suspend fun countInstallments(loanId: Long): Int = installmentDao.countInstallments(loanId)

    fun observeDueInstallments(loanId: Long, todayEpochDay: Long): Flow<List<Installment>> =
        installmentDao.observeDueInstallments(loanId, todayEpochDay)

    fun observeOpenInstallments(loanId: Long): Flow<List<Installment>> =
        installmentDao.observeOpenInstallments(loanId)

    fun observeAllInstallments(loanId: Long): Flow<List<Installment>> =
        installmentDao.observeAllInstallments(loanId)

    suspend fun markInstallmentPaid(installmentId: Long, paidAt: Long) {
        installmentDao.markInstallmentPaid(installmentId, paidAt)
    }

    suspend fun deleteInstallment(installmentId: Long) {
        installmentDao.deleteInstallment(installmentId)
    }

    /**
     * Stamps the signed-in user's id on the copy, replacing whatever userId the caller set. The
     * passed object is not changed.
     */
    suspend fun updateInstallment(installment: Installment) {
        val userId = getUserId()
        installmentDao.updateInstallment(
            installment.copy(userId = userId)
        )
    }
}
