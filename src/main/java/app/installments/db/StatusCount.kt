package app.installments.db

/** Row of [InstallmentDao.countByStatusForUser]. */
data class StatusCount(val status: String?, val count: Int)
