/*
 * Composes the loan home screen under a forced right-to-left layout: a navigation drawer, a top
 * bar, a summary card, a search field bound to the loan view model's query, and a keyed lazy list
 * of loans. Flows from the loan, settings and subscription view models are collected here and
 * handed, with local flags, to HomeScreenContent for the drawer. The drawer and the list set those
 * flags, and the dialogs and bottom sheets at the top of the layout react to them. A restore only
 * runs from the confirm dialog.
 */
package app.ui.home

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.auth2.LoanViewModel
import app.auth2.SettingsViewModel
import java.io.File
import kotlinx.coroutines.launch
import model.Loan
import reports.AmountFormatter
import subscription.SubscriptionManager

/**
 * Home: the user's loans with the search field, the drawer (HomeScreenContent), and the dialogs
 * and sheets the drawer and the list open. The drawer's premium items are gated on
 * subscriptionManager.isPremium; without premium they open the premium screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    loanViewModel: LoanViewModel,
    settingsViewModel: SettingsViewModel,
    subscriptionManager: SubscriptionManager,
    onLogout: () -> Unit,
    onNavigateToAddLoan: () -> Unit,
    onNavigateToReport: () -> Unit,
    onNavigateToDetails: (Long) -> Unit,
    onNavigateToHelp: () -> Unit,
    onNavigateToPremium: () -> Unit
) {
    // The context serves the Toasts, the preferences and the Excel export call.
    val context = LocalContext.current
    // This scope is tied to this composition, so drawer animations and launched work such as the
    // Excel export are cancelled when HomeScreen leaves the composition.
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The preferences object is fetched once per composition and then passed to the drawer; the
    // biometric flag below is read from it only at that first composition.
    val prefs = remember { context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }

    val searchQuery by loanViewModel.loanSearchFlow.collectAsState()
    // These stay as State objects rather than delegated values because HomeScreenContent and
    // derivedStateOf read .value later, so the reads happen where the values are used.
    val isPremium = subscriptionManager.isPremium.collectAsState()
    val autoBackupEnabled = settingsViewModel.autoBackupEnabled.collectAsState()
    val backupInterval = settingsViewModel.backupInterval.collectAsState()
    val backupInProgress = settingsViewModel.backupInProgress.collectAsState()
    val restoreInProgress = settingsViewModel.restoreInProgress.collectAsState()
    // Delegated: each new message restarts the toast effect and re-keys the loan collection below.
    val statusMessage by settingsViewModel.statusMessage.collectAsState()
    // Collected again once a backup or restore reports, so the list reads a restored database.
    val loans by key(statusMessage) { loanViewModel.loanResults.collectAsState(initial = emptyList()) }
    // True while either a backup or a restore runs; for example, backup running and restore idle
    // gives true. derivedStateOf notifies readers only when the combined result changes.
    val isSyncing = remember { derivedStateOf { backupInProgress.value || restoreInProgress.value } }

    // Long press selects a loan; the delete dialog shows while one is selected.
    val selectedLoan = remember { mutableStateOf<Loan?>(null) }
    // These flags use plain remember, so an open dialog or sheet, or a pending report request, is
    // dropped when the activity is recreated.
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showIntervalPicker = remember { mutableStateOf(false) }
    // Seeded from the biometric_enabled preference, false when unset; it is not re-read from prefs
    // afterwards.
    val biometricEnabled = remember { mutableStateOf(prefs.getBoolean("biometric_enabled", false)) }
    val showExcelSheet = remember { mutableStateOf(false) }
    val showAutoBackupSheet = remember { mutableStateOf(false) }
    // One-shot request to open the report; the effect below consumes it.
    val openReport = remember { mutableStateOf(false) }
    // A restore waits for the confirm dialog: either a picked file or one of the auto backups.
    var restoreUri by remember { mutableStateOf<Uri?>(null) }
    var restoreFile by remember { mutableStateOf<File?>(null) }

    // The document creator returns null when the user cancels, and then nothing is backed up;
    // otherwise the view model writes the backup to the chosen document.
    val backupLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream")
    ) { uri -> if (uri != null) settingsViewModel.backupDatabase(uri) }
    // A picked file only fills restoreUri, which opens the confirm dialog; nothing is restored
    // until the user confirms.
    val restoreLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> if (uri != null) restoreUri = uri }

    // Shows each non-null status as a long Toast and then asks the view model to clear it; a null
    // status does nothing.
    LaunchedEffect(statusMessage) {
        statusMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            settingsViewModel.clearStatusMessage()
        }
    }

    // Keyed on the flag, so this runs whenever it flips. Resetting it before navigating means each
    // request is handled once, and coming back to this screen does not navigate again. openReport
    // in OpenReportLambda.kt sets such a flag for premium users.
    LaunchedEffect(openReport.value) {
        if (openReport.value) {
            openReport.value = false
            onNavigateToReport()
        }
    }

    // screenWidthDp is an Int in dp, so a 400dp-wide screen gives a drawer width of 320f.
    val drawerWidth = LocalConfiguration.current.screenWidthDp * 0.8f

    // Right-to-left applies to every dialog, sheet and the drawer below, whatever the device
    // locale, so the drawer opens from the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The confirm button restores whichever of the two is set (both if both are) and then
        // clears both. Dismissing also clears both, so the dialog closes without restoring.
        if (restoreUri != null || restoreFile != null) {
            AlertDialog(
                onDismissRequest = { restoreUri = null; restoreFile = null },
                title = { HomeScreenSingletons.restoreConfirmText(currentComposer, 0) },
                text = { HomeScreenSingletons.restoreConfirmMessage(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = {
                        restoreUri?.let { settingsViewModel.restoreDatabase(it) }
                        restoreFile?.let { settingsViewModel.restoreAutoBackup(it) }
                        restoreUri = null
                        restoreFile = null
                    }) { HomeScreenSingletons.confirmButton(this, currentComposer, 0) }
                },
                dismissButton = {
                    TextButton(onClick = { restoreUri = null; restoreFile = null }) {
                        HomeScreenSingletons.cancelButton(this, currentComposer, 0)
                    }
                }
            )
        }

        if (showLogoutDialog.value) {
            // Confirm hides the dialog before calling onLogout, so the flag is already false if
            // this screen stays composed.
            AlertDialog(
                onDismissRequest = { showLogoutDialog.value = false },
                title = { HomeScreenSingletons.logoutText(currentComposer, 0) },
                text = { HomeScreenSingletons.logoutConfirmText(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = {
                        showLogoutDialog.value = false
                        onLogout()
                    }) { HomeScreenSingletons.logoutButton(this, currentComposer, 0) }
                },
                dismissButton = {
                    TextButton(onClick = { showLogoutDialog.value = false }) {
                        HomeScreenSingletons.cancelLogoutButton(this, currentComposer, 0)
                    }
                }
            )
        }

        // Confirm starts SelectedLoanCoroutine in the screen scope with the view model and the
        // selection. The dialog stays up until the selection becomes null; both dismiss paths set
        // it to null directly.
        if (getSelectedLoanValue(selectedLoan) != null) {
            AlertDialog(
                onDismissRequest = { setSelectedLoan(selectedLoan, null) },
                title = { HomeScreenSingletons.deleteConfirmTitle(currentComposer, 0) },
                text = { HomeScreenSingletons.deleteConfirmText(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = { scope.launch(block = SelectedLoanCoroutine(loanViewModel, selectedLoan)) }) {
                        HomeScreenSingletons.deleteButton(this, currentComposer, 0)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { setSelectedLoan(selectedLoan, null) }) {
                        HomeScreenSingletons.cancelDeleteButton(this, currentComposer, 0)
                    }
                }
            )
        }

        // Excel export: pick the loan whose installments go to the sheet file.
        if (showExcelSheet.value) {
            // Lists the same collected loans that the home list shows.
            ModalBottomSheet(onDismissRequest = { showExcelSheet.value = false }) {
                Text("خروجی اکسل اقساط", Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
                loans.forEach { loan ->
                    ListItem(
                        headlineContent = { Text(loan.title) },
                        supportingContent = { Text(loan.customerName) },
                        modifier = Modifier.clickable {
                            // The sheet closes before the export starts. The export runs in the
                            // screen scope, so it stops if HomeScreen leaves the composition.
                            showExcelSheet.value = false
                            scope.launch { loadInstallments(loan, loanViewModel, context) }
                        }
                    )
                }
            }
        }

        // The kept auto backups; choosing one goes through the same restore confirm dialog.
        if (showAutoBackupSheet.value) {
            // This remember sits inside the if, so the backup list is read when the sheet opens
            // and read again each time it reopens, but not while it stays open.
            val backups = remember { settingsViewModel.getLocalBackups() }
            ModalBottomSheet(onDismissRequest = { showAutoBackupSheet.value = false }) {
                Text("نسخه\u200cهای پشتیبان خودکار", Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
                backups.forEach { file ->
                    ListItem(
                        headlineContent = { Text(file.name) },
                        modifier = Modifier.clickable {
                            showAutoBackupSheet.value = false
                            // Setting restoreFile alone brings up the restore confirm dialog
                            // above.
                            restoreFile = file
                        }
                    )
                }
            }
        }

        // HomeScreenContent gets the shared states and launchers and is invoked with the current
        // Composer. Any change to these states, from the drawer or elsewhere, drives the dialogs
        // and sheets above.
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                HomeScreenContent(
                    drawerWidth, scope, drawerState, onNavigateToHelp, isPremium, showAutoBackupSheet,
                    onNavigateToPremium, openReport, settingsViewModel, autoBackupEnabled, showExcelSheet,
                    isSyncing, isPremium, backupLauncher, restoreLauncher, prefs,
                    { subscriptionManager.refreshSubscription() }, backupInterval, showIntervalPicker,
                    biometricEnabled, showLogoutDialog
                ).invoke(currentComposer, 0)
            }
        ) {
            // The menu button launches drawerState.open() in the screen scope because it suspends
            // while the drawer animates open.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { HomeScreenSingletons.accountantTitle(currentComposer, 0) },
                        navigationIcon = {
                            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                                HomeScreenSingletons.openMenuIcon(currentComposer, 0)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF661FFF))
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = onNavigateToAddLoan, containerColor = Color(0xFF661FFF)) {
                        Icon(Icons.Filled.Add, contentDescription = "افزودن وام", tint = Color.White)
                    }
                }
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(16.dp)
                ) {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        HomeScreenSingletons.homeCard(this, currentComposer, 0)
                    }

                    Spacer(Modifier.height(16.dp))

                    // The text lives in the view model: each edit goes to setLoanSearchQuery and
                    // comes back through loanSearchFlow.
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = { loanViewModel.setLoanSearchQuery(it) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { HomeScreenSingletons.searchPlaceholder(currentComposer, 0) },
                        leadingIcon = { HomeScreenSingletons.searchIcon(currentComposer, 0) },
                        singleLine = true
                    )

                    Spacer(Modifier.height(8.dp))

                    // Each row is keyed by its loan id, so a row keeps its remembered state when
                    // filtering or deletion shifts indices. LazyColumn throws if two loans share
                    // an id.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The lookups hand each index's loan to the key and content-type mappers; the
                        // key mapper never returns null, so the cast only drops the "?".
                        @Suppress("UNCHECKED_CAST")
                        items(
                            count = loans.size,
                            key = IndexedKeyLookup({ (it as Loan).id }, loans) as (Int) -> Any,
                            contentType = IndexedItemLookup(NullResultFunction, loans)
                        ) { index ->
                            LazyItemContent(loans, onNavigateToDetails, selectedLoan).invoke(this, index)
                        }
                    }
                }
            }
        }
    }
}

/** One loan of the home list: a tap opens it, a long press selects it for deletion. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoanItem(
    loan: Loan,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Tap and long press come from one combinedClickable, so a long press does not also fire
    // onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                text = loan.title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = loan.customerName,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(4.dp))
            // The amount is formatted by AmountFormatter and drawn in the same accent colour as
            // the top bar.
            Text(
                text = AmountFormatter.format(loan.amount),
                color = Color(0xFF661FFF),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
