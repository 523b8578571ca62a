/*
 * Backs the loan and installment screens by exposing repository flows narrowed by three mutable
 * state flows (status filter, installment search and loan search); the setters write them and the
 * derived flows re-read them through flatMapLatest. Creating a loan validates the input, builds a
 * payment schedule with monthly due dates, and hands the loan and its installments to the
 * repository in one call, reporting through callbacks. Other writes launch in viewModelScope and
 * give no result back. Dates are rendered as zero-padded year/month/day strings by an arithmetic
 * Gregorian-to-Jalali conversion.
 */
package app.auth2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import model.Installment
import model.Loan
import loan.repository.InstallmentRepository
import loan.repository.LoanRepository

@HiltViewModel
class LoanViewModel @Inject constructor(
    private val loanRepository: LoanRepository,
    private val installmentRepository: InstallmentRepository,
    private val authPreferences: AuthStore
) : ViewModel() {

    val loans = loanRepository.observeLoans()
    /**
     * Only "UNPAID", "PAID" and "OVERDUE" select a narrower query in getFilteredInstallments; the
     * default "ALL" or any other value shows every installment of the loan.
     */
    private val statusFilter = MutableStateFlow("ALL")
    private val installmentSearchQuery = MutableStateFlow("")

    val statusFilterFlow: StateFlow<String> = statusFilter.asStateFlow()
    val installmentSearchFlow: StateFlow<String> = installmentSearchQuery.asStateFlow()
    private val loanSearchQuery = MutableStateFlow("")
    val loanSearchFlow: StateFlow<String> = loanSearchQuery.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val loanResults: Flow<List<Loan>> = loanSearchQuery.flatMapLatest { query ->
        if (query.isBlank()) {
            loanRepository.observeLoans()
        } else {
            loanRepository.searchLoans(query)
        }
    }

    fun addLoanWithInstallments(
        title: String,
        customerName: String,
        amount: Long,
        installmentsCount: Int,
        startDate: Long,
        note: String?,
        interestRate: Double,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            // The checks sit inside the try block, so invalid input reaches onError instead of
            // throwing to the caller.
            try {
                if (installmentsCount <= 0) {
                    throw IllegalArgumentException("تعداد اقساط باید بیشتر از صفر باشد")
                }
                if (amount <= 0) {
                    throw IllegalArgumentException("مبلغ وام باید بیشتر از صفر باشد")
                }
                if (interestRate < 0) {
                    throw IllegalArgumentException("نرخ سود نمی‌تواند منفی باشد")
                }

                val loan = Loan(
                    userId = 0,
                    title = title,
                    customerName = customerName,
                    amount = amount,
                    interestRate = interestRate,
                    createdAt = startDate,
                    note = note
                )
                // The rate is divided by 1200, so 12 becomes 0.01 per installment period.
                val monthlyRate = interestRate / 1200
                val principal = amount.toDouble()
                // With rate 12, amount 1000 and 2 installments, factor = 1.01^-2 ≈ 0.980296, and
                // payment = 10 / 0.019704 ≈ 507.51; a zero rate avoids dividing by zero and just
                // splits the principal evenly.
                val monthlyPaymentAmount = if (monthlyRate == 0.0) {
                    principal / installmentsCount
                } else {
                    val factor = (1 + monthlyRate).pow(-installmentsCount)
                    (principal * monthlyRate) / (1 - factor)
                }
                // Truncation drops the fraction; in the example above base is 507 and totalPayable
                // is round(1015.02) = 1015.
                val baseInstallment = monthlyPaymentAmount.toLong()
                val totalPayable = if (monthlyRate == 0.0) {
                    amount
                } else {
                    (monthlyPaymentAmount * installmentsCount).roundToLong()
                }

                // The start timestamp is read as a UTC calendar date, and plusMonths clamps to the
                // month's last day, so a start on the 31st falls due on the 30th or on February's
                // last day in shorter months.
                val dueDate = Instant.ofEpochMilli(startDate).atZone(ZoneOffset.UTC).toLocalDate()
                val installments = (0 until installmentsCount).map { index ->
                    val epochDay = dueDate.plusMonths(index.toLong()).toEpochDay()
                    // The last installment takes whatever the truncated ones leave: at zero rate,
                    // 1000 over 3 gives 333, 333 and 1000 - 666 = 334, and in the rate example it
                    // is 1015 - 507 = 508.
                    val amountForInstallment = if (index == installmentsCount - 1) {
                        (totalPayable - baseInstallment * (installmentsCount - 1)).coerceAtLeast(0)
                    } else {
                        baseInstallment
                    }
                    Installment(
                        loanId = 0,
                        amount = amountForInstallment,
                        dueDate = epochDay,
                        status = "UNPAID"
                    )
                }

                // onSuccess runs only after the insert returns; any exception from it goes to
                // onError instead.
                loanRepository.insertLoanWithInstallments(loan, installments)
                onSuccess()
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    fun deleteLoan(loan: Loan) {
        viewModelScope.launch {
            loanRepository.deleteLoan(loan)
        }
    }

    fun formatEpochDay(epochDay: Long): String {
        val date = LocalDate.ofEpochDay(epochDay)
        return formatJalaliDate(date.year, date.monthValue, date.dayOfMonth)
    }

    fun formatTimestamp(timestamp: Long): String {
        val date = Instant.ofEpochMilli(timestamp).atZone(ZoneOffset.UTC).toLocalDate()
        return formatJalaliDate(date.year, date.monthValue, date.dayOfMonth)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getFilteredInstallments(loanId: Long): Flow<List<Installment>> {
        // Every change to the filter or the search query rebuilds the base flow, and the "OVERDUE"
        // cutoff is today's date in the device zone, taken at that moment.
        return combine(statusFilter, installmentSearchQuery) { filter, query ->
            filter to query
        }.flatMapLatest { (filter, query) ->
            val baseFlow = when (filter) {
                "UNPAID" -> installmentRepository.observeOpenInstallments(loanId)
                "PAID" -> installmentRepository.observePaidInstallments(loanId)
                "OVERDUE" -> installmentRepository.observeDueInstallments(loanId, LocalDate.now().toEpochDay())
                else -> installmentRepository.observeLoanInstallments(loanId)
            }
            // The full installment list is combined in so that each row can be matched by its
            // 1-based position within the loan, not by its id.
            baseFlow.combine(installmentRepository.observeLoanInstallments(loanId)) { installments, all ->
                if (query.isBlank()) {
                    installments
                } else {
                    // The query matches as a substring of that position, so "1" keeps rows 1, 10
                    // and 11; a row absent from the full list gets position 0.
                    installments.filter { (all.indexOfFirst { a -> a.id == it.id } + 1).toString().contains(query) }
                }
            }
        }
    }

    fun getInstallmentsForLoan(loanId: Long): Flow<List<Installment>> {
        return installmentRepository.observeLoanInstallments(loanId)
    }

    suspend fun countInstallments(loanId: Long): Int {
        return installmentRepository.countInstallments(loanId)
    }

    /**
     * Emits the loan once and completes; later changes to it are not observed.
     */
    fun getLoanByIdFlow(loanId: Long): Flow<Loan?> {
        return flow {
            emit(loanRepository.getLoan(loanId))
        }
    }



    /**
     * Takes Gregorian year, month (1 to 12) and day and counts days from a base year before
     * mapping them onto the Jalali calendar.
     */
    fun formatJalaliDate(year: Int, month: Int, day: Int): String {
        // محاسبه تاریخ شمسی
        val gregorianMonthDays = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        val gYear = year - 1600
        val gMonth = month - 1
        val gDay = day - 1

        // Adds one leap day for every year divisible by 4, minus centuries, plus every 400th year,
        // all counted before gYear.
        val totalDays = gYear * 365 + (gYear + 3) / 4 - (gYear + 99) / 100 + (gYear + 399) / 400
        var days = totalDays
        for (i in 0 until gMonth) {
            days += gregorianMonthDays[i]
        }

        // بررسی سال کبیسه
        val isLeap = (gYear % 4 == 0) && (gYear % 100 != 0 || gYear % 400 == 0)
        // Since 1600 is divisible by 400, testing gYear gives the same leap result as testing the
        // real year, and the extra day counts only after February.
        if (gMonth > 1 && isLeap) days++

        days += gDay
        days -= 79 // تنظیم برای شروع نوروز

        var jYear = 979 + 33 * (days / 12053) + 4 * ((days % 12053) / 1461)
        days = (days % 12053) % 1461

        // Past the first year of a four-year block, one day is removed before whole 365-day years
        // are moved into jYear.
        if (days >= 366) {
            days -= 1
            jYear += days / 365
            days %= 365
        }

        val jMonth: Int
        val jDay: Int

        // The remaining day offset maps directly: 0 gives month 1 day 1, 185 gives month 6 day 31,
        // and 186 gives month 7 day 1.
        if (days < 186) {
            // شش ماه اول ۳۱ روزه
            jMonth = 1 + (days / 31)
            jDay = 1 + (days % 31)
        } else {
            // شش ماه دوم ۳۰ روزه
            days -= 186
            jMonth = 7 + (days / 30)
            jDay = 1 + (days % 30)
        }

        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%04d/%02d/%02d", jYear, jMonth, jDay)
    }

    fun setStatusFilter(filter: String) {
        statusFilter.value = filter
    }

    fun setLoanSearchQuery(query: String) {
        loanSearchQuery.value = query
    }

    fun setInstallmentSearchQuery(query: String) {
        installmentSearchQuery.value = query
    }




    /**
     * An installment id that does not exist is silently ignored.
     */
    fun updateInstallmentAmount(installmentId: Long, amount: Long) {
        viewModelScope.launch {
            val existing = installmentRepository.getInstallment(installmentId)
            if (existing != null) {
                installmentRepository.updateInstallment(existing.copy(amount = amount))
            }
        }
    }

    /**
     * Any status other than "PAID" marks the installment unpaid, and a null paidAt is replaced by
     * the current time.
     */
    fun updateInstallmentStatus(id: Long, status: String, paidAt: Long?) {
        viewModelScope.launch {
            if (status == "PAID") {
                val timestamp = paidAt ?: System.currentTimeMillis()
                installmentRepository.markInstallmentPaid(id, timestamp)
            } else {
                installmentRepository.markInstallmentUnpaid(id)
            }
        }
    }



}
