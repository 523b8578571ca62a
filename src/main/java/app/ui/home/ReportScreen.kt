/*
 * Builds the report screen for the signed-in user. It reads the user id from AuthStore and loads
 * that user's loans, installments and per-status installment counts into local state. It then
 * shows totals in a card above a paid/unpaid chart. The refresh action bumps a counter that keys
 * the loading effect, so each tap reruns all three reads. Amount totals are summed from the
 * installment list, while the count rows and the chart use the per-status counts. Every card line
 * goes through ReportRowText.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.auth.AuthStore
import app.installments.db.InstallmentDao
import app.installments.db.LoanDao
import app.installments.db.StatusCount
import kotlinx.coroutines.flow.first
import model.Installment
import model.Loan
import ph.LoanStatusChart
import reports.AmountFormatter

/**
 * Totals of the signed-in user's loans and installments, with the paid / unpaid chart. The data
 * is read once on entry and again on each tap of the refresh button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportScreen(
    loanDao: LoanDao,
    installmentDao: InstallmentDao,
    onNavigateBack: () -> Unit
) {
    val context = LocalContext.current
    // Read once and kept across recompositions, so a refresh reruns the queries with this same id.
    val userId = remember { AuthStore(context).getUserId() }
    // Serves only as the key of the loading effect; its value is never shown.
    var refreshCount by remember { mutableIntStateOf(0) }
    // All three lists start empty, so until the first load finishes the card shows 0 for every
    // count and total.
    var loans by remember { mutableStateOf(emptyList<Loan>()) }
    var installments by remember { mutableStateOf(emptyList<Installment>()) }
    var statusCounts by remember { mutableStateOf(emptyList<StatusCount>()) }

    // A new key cancels any load still running and starts another. Each first() takes a single
    // snapshot of its flow, so later database changes appear only after the next refresh.
    LaunchedEffect(refreshCount) {
        loans = loanDao.observeByUser(userId).first()
        installments = installmentDao.observeByUser(userId).first()
        // This is a separate query from the installment list, so the count rows and the amount
        // rows come from two different reads.
        statusCounts = installmentDao.countByStatusForUser(userId)
    }

    // Adds the counts of every entry whose status is exactly "PAID" ("UNPAID" on the next line).
    // Other statuses are ignored, and a status with no entry gives 0. Example: [PAID 3, UNPAID 2]
    // gives 3 and 2.
    val paidCount = statusCounts.filter { it.status == "PAID" }.sumOf { it.count }
    val unpaidCount = statusCounts.filter { it.status == "UNPAID" }.sumOf { it.count }

    // Forces right-to-left for everything inside, so the app bar and each card line start from the
    // right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The inner padding the Scaffold hands over is applied before scrolling, so the content
        // starts below the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = ReportScreenComposables.reportTitle,
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack, content = ReportScreenComposables.backButtonIcon)
                    },
                    actions = {
                        IconButton(onClick = { refreshCount++ }, content = ReportScreenComposables.refreshButtonLabel)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color(0xFF661FFF),
                        titleContentColor = Color.White
                    )
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp)
                ) {
                    Column(Modifier.padding(16.dp)) {
                        ReportRowText("تعداد وام\u200cها", loans.size.toString())
                        // Sums the Long amounts of all loans before formatting; an empty list
                        // gives 0.
                        ReportRowText("مجموع مبلغ وام\u200cها", AmountFormatter.format(loans.sumOf { it.amount }))
                        // These two totals add the amounts of installments filtered by status from
                        // the list, unlike the count rows, which read statusCounts.
                        ReportRowText("مجموع پرداخت\u200cشده", AmountFormatter.format(installments.filter { it.status == "PAID" }.sumOf { it.amount }))
                        ReportRowText("مجموع پرداخت\u200cنشده", AmountFormatter.format(installments.filter { it.status == "UNPAID" }.sumOf { it.amount }))
                        ReportRowText("اقساط پرداخت\u200cشده", paidCount.toString())
                        ReportRowText("اقساط پرداخت\u200cنشده", unpaidCount.toString())
                    }
                }

                Spacer(Modifier.height(16.dp))

                // Gets the two counts as floats, so 3 paid and 2 unpaid pass 3f and 2f; the chart
                // type is fixed to "PIE".
                LoanStatusChart(
                    percentPaid = paidCount.toFloat(),
                    percentRemaining = unpaidCount.toFloat(),
                    chartType = "PIE",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(280.dp)
                )

                Spacer(Modifier.height(16.dp))

                // Calls the same onNavigateBack as the app bar's back icon.
                TextButton(
                    onClick = onNavigateBack,
                    modifier = Modifier.fillMaxWidth(),
                    content = ReportScreenComposables.closeButtonLabel
                )
            }
        }
    }
}

/**
 * Lays out one label/value line. SpaceBetween pushes the label to the start and the value to the
 * end, which under the right-to-left layout puts the label on the right.
 */
@Composable
private fun ReportRowText(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
        // The value is bold body text, set apart from the label, which uses the primary colour.
        Text(
            text = value,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
