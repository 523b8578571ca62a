package reports

/** One row of the Excel export, in ExcelHelper's column order. */
data class ReportRow(
    val customerName: String,
    val description: String,
    val amount: Double,
    val status: String,
    val dateJalali: String
)
