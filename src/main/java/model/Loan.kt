package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A loan of the signed-in user; `createdAt` holds the chosen start date (UTC-midnight millis). */
@Entity(tableName = "loans", indices = [Index("user_id")])
data class Loan(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: Int = 0,
    val title: String,
    @ColumnInfo(name = "customer_name") val customerName: String,
    val amount: Long,
    @ColumnInfo(name = "interest_rate") val interestRate: Double,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    val note: String?
)
