package reports

import java.util.Locale

/** Amounts in toman with thousands separators, for the screens, the reminders and the PDF. */
object AmountFormatter {
    fun format(amount: Long): String = "${formatNumber(amount.toString())} تومان"

    fun formatAmount(amount: Long): String = format(amount)

    /** Groups a digit string by thousands ("1200000" gives "1,200,000"); other text is returned as it is. */
    fun formatNumber(number: String): String =
        number.toLongOrNull()?.let { String.format(Locale.US, "%,d", it) } ?: number
}
