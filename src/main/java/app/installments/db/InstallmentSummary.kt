package app.installments.db

/** Row of [InstallmentDao.getSummariesByUser]; the two days are epoch days. */
data class InstallmentSummary(
    val id: Long,
    val loanId: Long,
    val status: String?,
    val dueEpochDay: Long?,
    val paidAt: Long?,
    val notifyDayEpochDay: Long?
)
