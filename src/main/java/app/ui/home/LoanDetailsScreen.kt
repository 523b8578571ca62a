/*
 * Shows one loan's details in a right-to-left Compose screen: a header summary, an optional
 * paid/unpaid chart, status filter chips, an amount search box and the installment list. It also
 * offers dialogs to pay several installments, edit amounts, toggle one installment's status and
 * export a PDF. LoanDetailsScreen loads the loan and the installment stream through produceState,
 * both keyed on loanId and a refresh counter. It then filters the list by the status and search
 * flows that LoanViewModel holds. Writes go through the view model or the helper content objects,
 * and the bulk-pay path bumps the counter afterwards so both producers run again.
 */
package app.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.Installment
import model.Loan
import reports.AmountFormatter
import reports.PdfHelper
import app.auth2.LoanViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Entry composable for one loan; the opt-in covers the experimental TopAppBar. Most local UI state
 * is remembered with loanId as key, so opening a different loan resets the dialogs, menu, chart
 * choice and refresh counter. The filter and search values live in the view model's flows, so they
 * carry over.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanDetailsScreen(
    loanId: Long,
    viewModel: LoanViewModel,
    onBackClick: () -> Unit
) {
    // Routes system back to the same callback as the toolbar arrow, so leaving this screen has a
    // single exit path.
    BackHandler { onBackClick() }
    // Jobs launched here, such as bulk payment, are cancelled when this composable leaves
    // composition.
    val scope = rememberCoroutineScope()

    // Bumped to reload the loan and its installments
    val refreshKeyState = remember(loanId) { mutableIntStateOf(0) }
    var refreshKey by refreshKeyState
    // Several states are kept as holder objects as well as delegated vars so the same holders can
    // be handed to helper content classes, which read and write them directly.
    val statusDialogState = remember(loanId) { mutableStateOf(false) }
    var showStatusDialog by statusDialogState
    // Each of these resets to its initial value when loanId changes, because loanId is the
    // remember key.
    var showBulkPayDialog by remember(loanId) { mutableStateOf(false) }
    var showMenu by remember(loanId) { mutableStateOf(false) }
    var payCountText by remember(loanId) { mutableStateOf("") }
    // The installment the status dialog acts on; the dialog shows only while this is non-null and
    // showStatusDialog is true.
    val payDialogForState = remember(loanId) { mutableStateOf<Installment?>(null) }
    var showPayDialogFor by payDialogForState
    // Holder passed to LoanCardContent, which can switch the chart type; the progress bar below
    // reads the same value.
    val chartTypeState = remember(loanId) { mutableStateOf("BAR") }
    val chartType by chartTypeState
    var showChart by remember(loanId) { mutableStateOf(false) }
    // Edit-dialog visibility and its typed amount are holders shared with ApplyInstallmentsButton,
    // DismissButtonContent and AmountFieldContent.
    val chartMenuState = remember(loanId) { mutableStateOf(false) }
    val editDialogState = remember(loanId) { mutableStateOf(false) }
    val editAmountState = remember(loanId) { mutableStateOf("") }
    val context = LocalContext.current

    // Reruns whenever loanId or refreshKey changes, first resetting to Loading so the spinner
    // shows during each reload.
    val loanState by produceState<LoanState>(LoanState.Loading, loanId, refreshKey) {
        value = LoanState.Loading
        try {
            // Takes only the first emission, so later changes to the stored loan are not observed;
            // a refreshKey bump is what fetches it again.
            val loan = viewModel.getLoanByIdFlow(loanId).firstOrNull()
            value = if (loan == null) LoanState.NotFound else LoanState.Success(loan)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The message may be null; the Error branch renders it with orEmpty.
            value = LoanState.Error(e.message)
        }
    }
    // Starts as null so the list can tell "not loaded yet" from "loaded but empty"; collection
    // restarts on loanId, viewModel or refreshKey changes.
    val installmentsResult by produceState<List<Installment>?>(null, loanId, viewModel, refreshKey) {
        viewModel.getInstallmentsForLoan(loanId).collect(LoanListCollector(this))
    }
    // Both values come from the view model, so the chips and search field reflect and update
    // shared state rather than local state.
    val statusFilter by viewModel.statusFilterFlow.collectAsState()
    val searchQuery by viewModel.installmentSearchFlow.collectAsState()
    val listState = rememberLazyListState()

    // Computed once per composition lifetime with no key, so the overdue cut-off stays on the day
    // the screen was first composed.
    val nowEpochDay = remember {
        LocalDate.now().toEpochDay()
    }
    // Null is treated as empty for counts, menus and the chart. The loading spinner still checks
    // installmentsResult itself.
    val installments = installmentsResult ?: emptyList()

    // Recomputed only when the list, filter or query changes. OVERDUE means not paid and due on or
    // before today; with today at epoch day 19000, an unpaid installment due on 19000 is overdue
    // and one due on 19001 is not. Any filter value other than the three named ones keeps every
    // installment.
    val filteredInstallments = remember(installments, statusFilter, searchQuery) {
        installments.filter { installment ->
            val matchesStatus = when (statusFilter) {
                "PAID" -> installment.status == "PAID"
                "OVERDUE" -> !(installment.status == "PAID" || installment.dueDate > nowEpochDay)
                "UNPAID" -> installment.status != "PAID"
                else -> true
            }
            // A blank query, including spaces only, matches everything.
            val matchesQuery = if (searchQuery.isBlank()) {
                true
            } else {
                // Substring match on the amount's toString, so a query of 500 matches an amount of
                // 1500000; the query is trimmed first.
                installment.amount.toString().contains(searchQuery.trim())
            }
            matchesStatus && matchesQuery
        }
    }

    // Forces right-to-left layout for the scaffold and for every dialog below, whatever the device
    // locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("جزئیات وام") },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            // The auto-mirrored arrow flips under the forced RTL direction.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { showMenu = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false }
                        ) {
                            // Disabled when nothing is unpaid, including while the list is still
                            // null and treated as empty; clearing the count text resets the dialog
                            // input each time.
                            DropdownMenuItem(
                                text = { Text("پرداخت چند قسط") },
                                enabled = installments.any { it.status != "PAID" },
                                onClick = {
                                    showMenu = false
                                    payCountText = ""
                                    showBulkPayDialog = true
                                }
                            )
                            // Label and icon come from lambdas in LoanDetailsComposables, invoked
                            // with the current composer.
                            DropdownMenuItem(
                                text = { LoanDetailsComposables.editAmountLabelLambda(currentComposer, 0) },
                                leadingIcon = { LoanDetailsComposables.editIconLambda(currentComposer, 0) },
                                onClick = {
                                    showMenu = false
                                    editDialogState.value = true
                                }
                            )
                            // Does nothing until the loan is loaded. The installment count passed
                            // is the full list size, not the filtered one, and the file is opened
                            // only when createLoanPdf returns a non-null result.
                            DropdownMenuItem(
                                text = { Text("خروجی PDF") },
                                onClick = {
                                    showMenu = false
                                    (loanState as? LoanState.Success)?.loan?.let { loan ->
                                        PdfHelper.createLoanPdf(context, loan.title, loan.customerName, loan.amount,
                                            installments.size, viewModel.formatTimestamp(loan.createdAt), loan.note)
                                            ?.let { PdfHelper.openPdf(context, it) }
                                    }
                                }
                            )
                        }
                    }
                )
            }
        ) { padding ->
            when (val value = loanState) {

                is LoanState.Loading -> {
                    // Covers the whole content area while the loan is loading, including every
                    // reload after a refresh bump.
                    Box(
                        Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is LoanState.NotFound -> {
                    // Reached when the first emission of the loan flow is null.
                    Box(
                        Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("وام مورد نظر یافت نشد.")
                    }
                }

                is LoanState.Error -> {
                    Box(
                        Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(value.message.orEmpty())
                            // Bumping the key restarts both the loan and the installment
                            // producers.
                            TextButton(onClick = { refreshKey++ }) {
                                Text("تلاش دوباره")
                            }
                        }
                    }
                }

                is LoanState.Success -> {
                    // listState is remembered without a loanId key, so the scroll position is kept
                    // across reloads.
                    LazyColumn(
                        state = listState,
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        item {
                            // The header gets the full, unfiltered list, so its counts ignore the
                            // chips and search.
                            LoanHeaderCard(
                                loan = value.loan,
                                installments = installments,
                                viewModel = viewModel
                            )
                        }
                        item {
                            Column {
                                // Only toggles local visibility; the chart content below also
                                // needs a non-empty list.
                                TextButton(onClick = { showChart = !showChart }) {
                                    Text(if (showChart) "پنهان کردن نمودار" else "نمایش نمودار")
                                }
                                // chartType starts at "BAR" (the chart card's menu switches it), so this
                                // depends on showChart, that choice and a non-empty list. The
                                // emptiness check keeps 0/0 (NaN) away
                                // from the progress bar. For example, 3 paid out of 12 gives 0.25.
                                if (showChart && chartType == "BAR" && installments.isNotEmpty()) {
                                    val paidRatio =
                                        installments.count { it.status == "PAID" }.toFloat() / installments.size
                                    LinearProgressIndicator(
                                        progress = { paidRatio },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                                // Sums use the full list: paid amounts and everything not marked
                                // PAID, each converted to Float for the chart content.
                                if (showChart && installments.isNotEmpty()) {
                                    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp)) {
                                        LoanCardContent(chartMenuState, chartTypeState,
                                            installments.filter { it.status == "PAID" }.sumOf { it.amount }.toFloat(),
                                            installments.filter { it.status != "PAID" }.sumOf { it.amount }.toFloat()
                                        ).render(this, currentComposer, 0)
                                    }
                                }
                            }
                        }
                        item {
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Each chip writes its value to the view model and reads selection
                                // back from statusFilterFlow, so only the chip equal to the
                                // current value is highlighted.
                                FilterChip(
                                    selected = statusFilter == "ALL",
                                    onClick = { viewModel.setStatusFilter("ALL") },
                                    label = { Text("همه") }
                                )
                                FilterChip(
                                    selected = statusFilter == "PAID",
                                    onClick = { viewModel.setStatusFilter("PAID") },
                                    label = { Text("پرداخت‌شده") }
                                )
                                FilterChip(
                                    selected = statusFilter == "UNPAID",
                                    onClick = { viewModel.setStatusFilter("UNPAID") },
                                    label = { Text("پرداخت‌نشده") }
                                )
                                FilterChip(
                                    selected = statusFilter == "OVERDUE",
                                    onClick = { viewModel.setStatusFilter("OVERDUE") },
                                    label = { Text("سررسیده") }
                                )
                            }
                        }
                        item {
                            // Every keystroke goes through the view model and returns via
                            // installmentSearchFlow; the field shows whatever that flow holds.
                            OutlinedTextField(
                                value = searchQuery,
                                onValueChange = { viewModel.setInstallmentSearchQuery(it) },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("جستجوی مبلغ") },
                                singleLine = true
                            )
                        }
                        // Shown until the first installment list arrives. An empty or fully
                        // filtered list shows the empty card.
                        if (installmentsResult == null) {
                            item {
                                // Appears until the installment producer delivers its first list.
                                CircularProgressIndicator()
                            }
                        } else if (filteredInstallments.isEmpty()) {
                            item {
                                OutlinedCard(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
                                    // Collects the same two flows again for the empty-state
                                    // content, which can therefore reflect the active filter and
                                    // query.
                                    EmptyInstallmentsContent(viewModel.statusFilterFlow.collectAsState(),
                                        viewModel.installmentSearchFlow.collectAsState()).render(this, currentComposer, 0)
                                }
                            }
                        } else {
                            // The index is the position in the full list plus one, so numbering
                            // stays the same under filtering; for example, the third installment
                            // still reads as number 3 when it is shown first. Tapping opens the
                            // status dialog for that installment.
                            items(filteredInstallments) { installment ->
                                InstallmentCard(
                                    installment = installment,
                                    index = installments.indexOf(installment) + 1,
                                    viewModel = viewModel,
                                    onClick = {
                                        showPayDialogFor = installment
                                        showStatusDialog = true
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Shown from the menu; the count field starts empty because the menu click clears
        // payCountText.
        if (showBulkPayDialog) {
            AlertDialog(
                onDismissRequest = { showBulkPayDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        val count = (payCountText.trim().toIntOrNull() ?: 0).coerceAtLeast(0)
                        scope.launch {
                            // Marks the first count unpaid installments in list order, one call
                            // after another; a count larger than the unpaid total pays all of
                            // them. For example, a count of 3 with 5 unpaid pays the first 3.
                            installments
                                .filter { it.status != "PAID" }
                                .take(count)
                                .forEach { viewModel.updateInstallmentStatus(it.id, "PAID", null) }
                            // The dialog closes only after the loop finishes, then the refresh
                            // bump reloads the loan and installments.
                            showBulkPayDialog = false
                            refreshKey++
                        }
                    }) {
                        Text("تأیید")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showBulkPayDialog = false }) {
                        Text("انصراف")
                    }
                },
                title = { Text("پرداخت چند قسط") },
                text = {
                    OutlinedTextField(
                        value = payCountText,
                        onValueChange = { payCountText = it },
                        label = { Text("تعداد اقساط") },
                        singleLine = true
                    )
                },
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface
            )
        }

        // Visibility, amount text and refresh counter are all holders, so the helper button can
        // close the dialog and trigger a reload itself.
        if (editDialogState.value) {
            AlertDialog(
                onDismissRequest = { editDialogState.value = false },
                confirmButton = {
                    ApplyInstallmentsButton(editAmountState, scope, installments, viewModel, editDialogState,
                        refreshKeyState).render(currentComposer, 0)
                },
                dismissButton = { DismissButtonContent(editDialogState).render(currentComposer, 0) },
                title = { LoanDetailsComposables.editInstallmentTitleLambda(currentComposer, 0) },
                text = { AmountFieldContent(editAmountState).render(currentComposer, 0) }
            )
        }

        // Both flags must hold: the non-null check lets the !! on the next line succeed within
        // this composition.
        if (showStatusDialog && showPayDialogFor != null) {
            val installment = showPayDialogFor!!
            val isPaid = installment.status == "PAID"
            // Toggles the status: a paid installment is offered UNPAID, anything else is offered
            // PAID. The title text follows the same choice.
            val newStatus = if (isPaid) "UNPAID" else "PAID"
            // Dismissing clears both flags; the confirm and dismiss content objects receive the
            // same holders to do the same.
            AlertDialog(
                onDismissRequest = {
                    showStatusDialog = false
                    showPayDialogFor = null
                },
                confirmButton = {
                    LoanPaidActionContent(newStatus, viewModel, installment, statusDialogState, payDialogForState)
                        .invoke(currentComposer, 0)
                },
                dismissButton = { LoanDismissActionContent(statusDialogState, payDialogForState).invoke(currentComposer, 0) },
                title = { Text(if (isPaid) "لغو پرداخت قسط" else "ثبت پرداخت قسط") },
                text = { Text("آیا از تغییر وضعیت این قسط مطمئن هستید؟") },
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
                textContentColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Summary card for the loan: title, customer, amount, creation date, an optional note and chips
 * with counts and the paid total. Figures come from the list passed in, which the screen gives
 * unfiltered.
 */
@Composable
fun LoanHeaderCard(
    loan: Loan,
    installments: List<Installment>,
    viewModel: LoanViewModel
) {
    val paidCount = installments.count { it.status == "PAID" }
    // Counts only installments whose status is exactly UNPAID, while paid counts and the paid
    // total match exactly PAID.
    val unpaidCount = installments.count { it.status == "UNPAID" }
    val installmentCount = installments.size

    // For example, paid amounts of 200 and 300 give a total of 500, formatted through
    // AmountFormatter.
    val totalPaid = installments
        .filter { it.status == "PAID" }
        .sumOf { it.amount }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Column(Modifier.padding(16.dp)) {

            Text(
                text = loan.title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Person,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = loan.customerName,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(Modifier.height(12.dp))

            // Amount Info
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                SummaryItem(label = "مبلغ وام", value = AmountFormatter.format(loan.amount))
                SummaryItem(label = "تاریخ ثبت", value = viewModel.formatTimestamp(loan.createdAt))
            }
            // The note row and its spacer appear only when the note is non-null and not blank.
            if (!loan.note.isNullOrBlank()) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "یادداشت: ${loan.note}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(12.dp))

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The chips have empty click handlers; they serve as labelled badges.
                AssistChip(
                    onClick = {},
                    label = { Text("تعداد: $installmentCount") },
                    leadingIcon = { Icon(Icons.Default.Info, contentDescription = null) },
                    colors = AssistChipDefaults.assistChipColors()
                )
                AssistChip(
                    onClick = {},
                    label = { Text("پرداخت‌شده: $paidCount") },
                    leadingIcon = { Icon(Icons.Default.CheckCircle, contentDescription = null) }
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AssistChip(
                    onClick = {},
                    label = { Text("پرداخت‌نشده: $unpaidCount") }
                )
                AssistChip(
                    onClick = {},
                    label = { Text("جمع پرداختی: ${AmountFormatter.format(totalPaid)}") }
                )
            }
        }
    }
}

/**
 * Label above a bold value, used for the amount and creation date in the header.
 */
@Composable
private fun SummaryItem(
    label: String,
    value: String
) {
    Column {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = value,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * One tappable installment row; the whole card calls onClick, which the screen uses to open the
 * status dialog. Index is the caller's display number.
 */
@Composable
fun InstallmentCard(
    installment: Installment,
    index: Int,
    viewModel: LoanViewModel,
    onClick: () -> Unit
) {
    val isPaid = installment.status == "PAID"
    val timestamp = installment.paidAt
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isPaid) {
                // Paid rows use a translucent secondary container and others a translucent surface
                // variant, so status is visible from the background colour.
                MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f)
            } else {
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f)
            }
        )
    ) {
        Column(Modifier.padding(14.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "قسط شماره $index",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // A 999 dp corner radius is clamped to half the badge height, so the status label
                // sits in a pill shape.
                Box(
                    modifier = Modifier
                        .background(
                            if (isPaid) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.outlineVariant,
                            RoundedCornerShape(999.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (isPaid) "پرداخت‌شده" else "پرداخت‌نشده",
                        color = if (isPaid) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.DateRange,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.width(6.dp))
                // The due date is an epoch day and is formatted directly by the view model.
                Text(
                    text = "سررسید: ${viewModel.formatEpochDay(installment.dueDate)}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(
                text = "مبلغ قسط: ${AmountFormatter.format(installment.amount)}",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            // The payment date appears only for paid rows that also carry a paidAt timestamp.
            if (isPaid && timestamp != null) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = "تاریخ پرداخت: ${formatTimestamp(viewModel, timestamp)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text = "برای تغییر وضعیت، روی قسط بزنید",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Helper to format epoch millis to a date string.
 */
private fun formatTimestamp(viewModel: LoanViewModel, timestamp: Long): String {
    // Converts epoch millis to a calendar day in the device's default zone, then reuses
    // formatEpochDay, so the shown day depends on the zone. For example, 0 millis is epoch day 0
    // in UTC but day -1 in a zone five hours behind UTC.
    return viewModel.formatEpochDay(
        Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()
    )
}
