/*
 * Room entity for the installments table. Every row points at a loan through loan_id, and the
 * cascade deletes a loan's installments along with the loan. The loan_id and user_id indices serve
 * lookups by loan and by user.
 */
package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One installment of a loan; `dueDate` and `lastReminderSentDay` are epoch days, `status` is "PAID" or "UNPAID". */
@Entity(
    tableName = "installments",
    foreignKeys = [ForeignKey(
        entity = Loan::class,
        parentColumns = ["id"],
        childColumns = ["loan_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("loan_id"), Index("user_id")]
)
/**
 * An id of 0 lets Room assign the key on insert; paidAt and lastReminderSentDay default to null.
 */
data class Installment(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "loan_id") val loanId: Long,
    @ColumnInfo(name = "user_id") val userId: Int = 0,
    val amount: Long,
    @ColumnInfo(name = "due_date") val dueDate: Long,
    @ColumnInfo(name = "paid_at") val paidAt: Long? = null,
    val status: String,
    @ColumnInfo(name = "last_reminder_sent_day") val lastReminderSentDay: Long? = null
)
