/*
 * Exports one loan's installments: takes the first list the view model's flow emits, turns each
 * installment into a ReportRow and hands the rows to ExcelHelper to build and share a spreadsheet.
 * An empty list gets a short toast instead, and other failures get a long toast with the message.
 */
package app.ui.home

import android.content.Context
import android.widget.Toast
import app.auth2.LoanViewModel
import model.Loan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import reports.ExcelHelper
import reports.ReportRow

suspend fun loadInstallments(
    loan: Loan,
    viewModel: LoanViewModel,
    context: Context
) {
    try {
        val list = viewModel.getInstallmentsForLoan(loan.id).first()
        // idx starts at zero, so the first installment is numbered 1. Only the exact status "PAID"
        // counts as paid.
        val rows = list.mapIndexed { idx, installment ->
            ReportRow(
                customerName = loan.customerName,
                description = "قسط شماره ${idx + 1} - ${loan.title}",
                amount = installment.amount.toDouble(),
                status = if (installment.status == "PAID") "پرداخت شده" else "پرداخت نشده",
                dateJalali = viewModel.formatEpochDay(installment.dueDate)
            )
        }
        if (rows.isEmpty()) {
            Toast.makeText(context, "اقساطی برای این وام یافت نشد", Toast.LENGTH_SHORT).show()
            return
        }
        ExcelHelper.generateAndShareExcel(context, rows)
    } catch (e: CancellationException) {
        // Leaving the screen cancels the load; that is no export failure.
        throw e
    } catch (e: Exception) {
        Toast.makeText(context, "خطای اکسل: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
