/*
 * Tests LoanRepository and InstallmentRepository on the Room AppDatabase, where every query is
 * scoped to the user id saved in AuthStore; signIn switches that user, and the tests check that
 * one user's rows stay hidden from another. addLoan inserts a loan together with one installment
 * of 1000 per due day, with due days given as epoch days relative to today. The view-model test
 * writes through LoanViewModel and polls the repository until the change lands. The database is
 * closed after each test.
 */
package loan.repository

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.auth2.LoanViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Installment
import model.Loan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
class LoanRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = AppDatabase.getDatabase(context)
    private val auth = AuthStore(context)
    private val loans = LoanRepository(context, db, db.loanDao(), db.installmentDao(), auth)
    private val installments = InstallmentRepository(db.installmentDao(), auth)
    /**
     * Due dates are epoch days: today - 1 is overdue, while today + 30 and today + 60 are in the
     * future.
     */
    private val today = LocalDate.now().toEpochDay()

    @After fun closeDatabase() = db.close()

    /**
     * Every later repository call takes its user from this saved session.
     */
    private fun signIn(userId: Int) = auth.saveSession("token$userId", userId, "u$userId", "u$userId@example.com", 0, null)

    /**
     * Returns the new loan's id; the installments are built with loanId 0, and the test finds them
     * under the returned id, so the insert sets the real id.
     */
    private suspend fun addLoan(title: String, customer: String, vararg dueDays: Long) = loans.insertLoanWithInstallments(
        Loan(title = title, customerName = customer, amount = 3000, interestRate = 0.0, createdAt = 0, note = null),
        dueDays.map { Installment(loanId = 0, amount = 1000, dueDate = it, status = "UNPAID") }
    )

    /**
     * Takes only the first emission of the observing flow, which is the current contents.
     */
    private suspend fun ids(loanId: Long) = installments.observeLoanInstallments(loanId).first().map { it.id }

    @Test fun loanIsSavedPerUserPaidUnpaidFilteredAndDeletedWithItsInstallments() = runBlocking {
        signIn(8)
        val othersLoan = addLoan("Car", "Reza", today)
        signIn(7)
        val loanId = addLoan("Home", "Sara", today - 1, today + 30, today + 60)
        assertEquals(listOf("Home"), loans.observeLoans().first().map { it.title })
        // A lowercase fragment of the customer name finds the loan, while the other user's
        // customer finds nothing.
        assertEquals(listOf("Home"), loans.searchLoans("sar").first().map { it.title })
        assertEquals(emptyList<Loan>(), loans.searchLoans("Reza").first())
        assertNull(loans.getLoan(othersLoan))
        // Destructuring expects three installments in due-date order: overdue (yesterday), next
        // (+30) and last (+60).
        val (overdue, next, last) = ids(loanId)
        // Each installment carries user 7, taken from the session and not from the Installment
        // passed in.
        assertEquals(listOf(7, 7, 7), installments.observeLoanInstallments(loanId).first().map { it.userId })

        installments.markInstallmentPaid(next, 1234L)
        assertEquals(listOf(next), installments.observePaidInstallments(loanId).first().map { it.id })
        // The open list leaves out the paid installment and keeps the others in due order.
        assertEquals(listOf(overdue, last), installments.observeOpenInstallments(loanId).first().map { it.id })
        installments.markInstallmentUnpaid(next)
        val unpaid = installments.getInstallment(next)!!
        // Marking unpaid resets the status and clears paidAt back to null.
        assertEquals("UNPAID" to null, unpaid.status to unpaid.paidAt)
        // Only the installment due yesterday is due as of today; +30 and +60 are later.
        assertEquals(listOf(overdue), installments.observeDueInstallments(loanId, today).first().map { it.id })

        loans.deleteLoan(loans.getLoan(loanId)!!)
        assertNull(loans.getLoan(loanId))
        assertEquals(0, installments.countInstallments(loanId))
        // The other user's loan still counts its one installment while user 7 is signed in.
        assertEquals(1, installments.countInstallments(othersLoan))
    }

    @Test fun failingInstallmentInsertLeavesNoLoanBehind() = runBlocking {
        signIn(7)
        // The trigger aborts every insert into installments, so the loan insert must be undone
        // with them.
        db.openHelper.writableDatabase.execSQL(
            "CREATE TRIGGER refuse BEFORE INSERT ON installments BEGIN SELECT RAISE(ABORT, 'refused'); END"
        )
        assertNotNull(runCatching { addLoan("Home", "Sara", today) }.exceptionOrNull())
        // No loan remains, so the loan and its installments are written in one transaction.
        assertEquals(emptyList<Loan>(), loans.observeLoans().first())
    }

    @Test fun viewModelUnpaysWithoutDeletingAndFiltersPaidByInstallmentNumber() = runBlocking {
        signIn(7)
        val loanId = addLoan("Home", "Sara", today, today + 30, today + 60)
        val (_, second, third) = ids(loanId)
        val viewModel = LoanViewModel(loans, installments, auth)
        // Polls about 2 seconds at most and returns quietly on timeout; the assertions that follow
        // report a missed update.
        suspend fun awaitStatus(status: String) = repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (installments.getInstallment(second)?.status == status) return
            Thread.sleep(10)
        }

        viewModel.updateInstallmentStatus(second, "PAID", 99L)
        awaitStatus("PAID")
        viewModel.setStatusFilter("PAID")
        assertEquals(listOf(second), viewModel.getFilteredInstallments(loanId).first().map { it.id })
        viewModel.setInstallmentSearchQuery("2")
        // Query "2" matches the second installment by its number; with the PAID filter it is the
        // only one shown.
        assertEquals(listOf(second), viewModel.getFilteredInstallments(loanId).first().map { it.id })
        viewModel.setStatusFilter("ALL")
        viewModel.setInstallmentSearchQuery("3")
        // With ALL and query "3", only the third installment matches.
        assertEquals(listOf(third), viewModel.getFilteredInstallments(loanId).first().map { it.id })

        viewModel.updateInstallmentStatus(second, "UNPAID", null)
        awaitStatus("UNPAID")
        assertNull(installments.getInstallment(second)!!.paidAt)
        // Unpaying through the view model clears paidAt and keeps all three rows.
        assertEquals(3, installments.countInstallments(loanId))
    }
}
