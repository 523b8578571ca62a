package app.ui.home

import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.auth2.BackupInterval
import app.auth2.SettingsViewModel
import ph.NavigationDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.DrawerState

/**
 * Drawer content of the home screen: remembers one callback per drawer action
 * and passes them, together with the current states, to the drawer.
 */
class HomeScreenContent(
    private val drawerWidth: Float,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val onAction: () -> Unit,
    private val premiumState: State<Boolean>,
    private val sheetState: MutableState<Boolean>,
    private val onAuth: () -> Unit,
    private val permissionState: MutableState<Boolean>,
    private val settingsViewModel: SettingsViewModel,
    private val restoreState: State<Boolean>,
    private val deleteState: MutableState<Boolean>,
    private val syncState: State<Boolean>,
    private val premiumActiveState: State<Boolean>,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val documentPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val prefs: SharedPreferences,
    private val onRefresh: () -> Unit,
    private val intervalState: State<BackupInterval?>,
    private val loanPickerState: MutableState<Boolean>,
    private val loanSheetState: MutableState<Boolean>,
    private val deleteDialogState: MutableState<Boolean>
) : Function2<Composer?, Int, Unit> {
    /**
     * Body of the drawer content. Each callback is remembered in its own group, so the drawer gets
     * the same lambda instance on every recomposition until one of that callback's keys changes.
     */
    override operator fun invoke(composer: Composer?, changed: Int) {
        var composer: Composer? = composer
        // When the low two bits equal 2 and the composer is skipping, no input changed, so the
        // whole body is skipped and the previous output stays.
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace section is opened only while tracing is active and is closed under the
            // same check at the end, so start and end always pair.
            if (isTraceInProgress()) {
                traceEventStart(
                    -810164058, changed, -1,
                    "example.ledgerapp.ui.screens.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:358)"
                )
            }
            // These values go to the drawer as plain values for this recomposition. The callbacks
            // below capture the State objects instead and read them only when they run.
            val drawerWidth = this.drawerWidth
            val isPremium = isPremiumUser(premiumState)
            val isSyncing = isSyncInProgress(syncState)
            val isPremiumActive = isPremiumActive(premiumActiveState)
            val hasCompletedBackup = isRestoreSuccess(restoreState)
            val currentInterval = getSettingsState(intervalState)
            val isLoanPickerOpen = isLoanPickerShown(loanPickerState)
            val isLoanSheetOpen = isLoanSheetOpen(loanSheetState)
            // Every startReplaceableGroup must be matched by endReplaceableGroup before the next
            // group starts. An unbalanced pair misaligns every remembered slot after it.
            composer!!.startReplaceableGroup(-1126140539)
            // The keys are the inputs the lambda captures. A change in any key rebuilds the
            // lambda; otherwise the stored one is reused.
            var changedKey = composer.changedInstance(scope) or composer.changed(
                drawerState
            ) or composer.changed(onAction)
            var value = composer.rememberedValue()
            // Empty means nothing is stored in this slot yet, which is the case on first
            // composition.
            if (changedKey || value === Composer.Companion.Empty) {
                value = {
                    launchInitialLoad(
                        scope,
                        drawerState,
                        onAction
                    )
                }
                composer.updateRememberedValue(value)
            }
            // This is an unchecked cast. The slot only ever holds the lambda stored just above.
            val handleInitialLoad = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126133255)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changed(sheetState) or composer.changed(onAuth)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchDeleteCheck(
                            scope,
                            drawerState,
                            onAuth,
                            premiumState,
                            sheetState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleDeleteCheck = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126120325)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changed(permissionState) or composer.changed(onAuth)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchExportCheck(
                            scope,
                            drawerState,
                            onAuth,
                            premiumState,
                            permissionState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleExportCheck = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126107643)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                onAuth
            )
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    { launchCloseAction(scope, drawerState, onAuth) }
                composer.updateRememberedValue(value)
            }
            val handleClose = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126100262)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changedInstance(settingsViewModel) or composer.changed(
                restoreState
            ) or composer.changed(onAuth)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                // The Boolean passed by the drawer is ignored. The new setting is derived from
                // restoreState when the callback runs.
                value =
                    { _: Boolean ->
                        launchLoanSync(
                            scope,
                            drawerState,
                            settingsViewModel,
                            onAuth,
                            premiumState,
                            restoreState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleLoanSync = value as Function1<Boolean?, Unit?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126086731)
            value = composer.rememberedValue()
            // There are no keys, so this lambda is built on first composition and reused unchanged
            // afterwards.
            if (value === Composer.Companion.Empty) {
                value = { showSheet(loanPickerState) }
                composer.updateRememberedValue(value)
            }
            val handleShowSheet = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126084202)
            value = composer.rememberedValue()
            if (value === Composer.Companion.Empty) {
                value = { hideSheet(loanPickerState) }
                composer.updateRememberedValue(value)
            }
            val handleHideSheet = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126081548)
            // Only settingsViewModel is a key. loanPickerState is captured from the first build of
            // this lambda.
            changedKey = composer.changedInstance(settingsViewModel)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value = { selectedInterval: BackupInterval ->
                    onIntervalSelected(
                        settingsViewModel,
                        loanPickerState,
                        selectedInterval
                    )
                }
                composer.updateRememberedValue(value)
            }
            val handleIntervalChange = value as Function1<BackupInterval?, Unit?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126074529)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changed(deleteState) or composer.changed(onAuth)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchLoanCheck(
                            scope,
                            drawerState,
                            onAuth,
                            premiumState,
                            deleteState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleLoanCheck = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126061554)
            // The launcher is compared by instance. A new launcher rebuilds the lambda so the
            // picker opens through the current one.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                syncState
            ) or composer.changed(premiumActiveState) or composer.changedInstance(imagePickerLauncher)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchImagePicker(
                            scope,
                            drawerState,
                            imagePickerLauncher,
                            syncState,
                            premiumActiveState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleImagePicker = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126048236)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                syncState
            ) or composer.changed(premiumActiveState) or composer.changedInstance(
                documentPickerLauncher
            )
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchDocumentPicker(
                            scope,
                            drawerState,
                            documentPickerLauncher,
                            syncState,
                            premiumActiveState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleDocumentPicker = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126039296)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changedInstance(prefs) or composer.changed(onAuth)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                // The Boolean argument is ignored. A premium user flips the biometric switch; anyone
                // else is sent to the premium screen.
                value = { _: Boolean ->
                    launchBackupRestore(
                        scope,
                        drawerState,
                        prefs,
                        onAuth,
                        premiumState,
                        loanSheetState
                    )
                }
                composer.updateRememberedValue(value)
            }
            val handleBackupRestore = value as Function1<Boolean?, Unit?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126021598)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                onRefresh
            )
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value = { launchRefresh(scope, drawerState, onRefresh) }
                composer.updateRememberedValue(value)
            }
            val handleRefresh = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126014669)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    { launchSaveSheet(scope, drawerState, deleteDialogState) }
                composer.updateRememberedValue(value)
            }
            val handleSaveSheet = value as Function0<Unit>
            composer.endReplaceableGroup()
            // Callbacks are passed by position, and many of them share the type () -> Unit.
            // Swapping two of them still compiles but wires a drawer action to the wrong handler.
            // The trailing integers are the composer's change flags.
            NavigationDrawer(
                drawerWidth, isPremium, isSyncing, isPremiumActive, hasCompletedBackup, currentInterval,
                isLoanPickerOpen, isLoanSheetOpen, handleInitialLoad, handleDeleteCheck,
                handleExportCheck, handleClose, handleLoanSync, handleShowSheet, handleHideSheet,
                handleIntervalChange, handleLoanCheck, handleImagePicker, handleDocumentPicker,
                handleBackupRestore, handleRefresh, handleSaveSheet, composer, 0, 27648, 0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Each launched action first awaits the drawer state, then runs.
    companion object {
        /**
         * After the drawerState resumes, onCheckAuth is called unconditionally, with no premium check.
         */
        private fun launchInitialLoad(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onCheckAuth: () -> Unit
        ) {
            scope.launch { delayedNavigate(drawerState, onCheckAuth) }
        }

        private fun launchDeleteCheck(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onCheckAuth: () -> Unit,
            isPremiumState: State<Boolean>,
            showAuthSelectionState: MutableState<Boolean>
        ) {
            // A premium user gets the sheet. Anyone else is sent to onCheckAuth and the sheet
            // stays closed.
            scope.launch { checkAuthSetup(drawerState, onCheckAuth, isPremiumState, showAuthSelectionState) }
        }

        private fun launchExportCheck(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onCheckAuth: () -> Unit,
            isPremiumState: State<Boolean>,
            showPermissionState: MutableState<Boolean>
        ) {
            // This is the same gate as the delete check, but for a premium user it raises
            // permissionState.
            scope.launch { checkAuthPermission(drawerState, onCheckAuth, isPremiumState, showPermissionState) }
        }

        private fun launchCloseAction(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onClose: () -> Unit
        ) {
            scope.launch { delayedInvoke(drawerState, onClose) }
        }

        /**
         * States are read after drawerState.close() returns, so the values used are those at that moment,
         * not at tap time.
         */
        private fun launchLoanSync(
            scope: CoroutineScope,
            drawerState: DrawerState,
            settingsViewModel: SettingsViewModel,
            onCheckAuth: () -> Unit,
            isPremiumState: State<Boolean>,
            lastBackupState: State<Boolean>
        ) {
            scope.launch {
                drawerState.close()
                // The enabled flag is the inverse of restoreState. Example: restoreState true
                // gives setBackupEnabled(false); false gives setBackupEnabled(true). Non-premium
                // users are sent to onCheckAuth and nothing is written.
                if (isPremiumUser(isPremiumState)) settingsViewModel.setAutoBackupEnabled(!isRestoreSuccess(
                    lastBackupState
                )) else onCheckAuth()
            }
        }

        private fun showSheet(showIntervalSelectionState: MutableState<Boolean>) {
            setLoanPickerShown(showIntervalSelectionState, true)
        }

        private fun hideSheet(showIntervalSelectionState: MutableState<Boolean>) {
            setLoanPickerShown(showIntervalSelectionState, false)
        }

        /**
         * The interval is saved before the picker is hidden. If setBackupInterval throws, the
         * picker stays open.
         */
        private fun onIntervalSelected(
            settingsViewModel: SettingsViewModel,
            showIntervalSelectionState: MutableState<Boolean>,
            selectedInterval: BackupInterval
        ) {
            settingsViewModel.setBackupInterval(selectedInterval)
            setLoanPickerShown(showIntervalSelectionState, false)
        }

        private fun launchLoanCheck(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onCheckAuth: () -> Unit,
            isPremiumState: State<Boolean>,
            showAuthSelectionState: MutableState<Boolean>
        ) {
            // A premium user gets the loan sheet; anyone else is sent to onCheckAuth.
            scope.launch { drawerState.close(); if (isPremiumUser(isPremiumState)) setLoanSheetVisible(
                showAuthSelectionState,
                true
            ) else onCheckAuth() }
        }

        private fun launchImagePicker(
            scope: CoroutineScope,
            drawerState: DrawerState,
            imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
            isSyncingState: State<Boolean>,
            isPremiumActiveState: State<Boolean>
        ) {
            scope.launch { launchCapture(drawerState, imagePickerLauncher, isSyncingState, isPremiumActiveState) }
        }

        private fun launchDocumentPicker(
            scope: CoroutineScope,
            drawerState: DrawerState,
            documentPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
            isSyncingState: State<Boolean>,
            isPremiumActiveState: State<Boolean>
        ) {
            scope.launch { launchFilePicker(drawerState, documentPickerLauncher, isSyncingState, isPremiumActiveState) }
        }

        private fun launchBackupRestore(
            scope: CoroutineScope,
            drawerState: DrawerState,
            prefs: SharedPreferences,
            onCheckAuth: () -> Unit,
            isPremiumState: State<Boolean>,
            showLoanSelectionState: MutableState<Boolean>
        ) {
            scope.launch {
                // Only the premium state decides here. A premium user flips the biometric switch
                // (showLoanSelectionState) and saves it in prefs; anyone else is sent to onCheckAuth.
                toggleBiometric(drawerState, prefs, onCheckAuth, isPremiumState, showLoanSelectionState)
            }
        }

        private fun launchRefresh(scope: CoroutineScope, drawerState: DrawerState, onReapply: () -> Unit) {
            // After the delay, onReapply runs with no premium or sync check.
            scope.launch { delayedCallback(drawerState, onReapply) }
        }

        private fun launchSaveSheet(
            scope: CoroutineScope,
            drawerState: DrawerState,
            showResetDialogState: MutableState<Boolean>
        ) {
            // This only ever sets the flag to true. Nothing in this function resets it.
            scope.launch { enableBiometric(drawerState, showResetDialogState) }
        }
    }
}
