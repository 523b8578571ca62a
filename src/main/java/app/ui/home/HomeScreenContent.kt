/*
 * Builds the home screen's navigation drawer inside a composition. Each pass first reads the
 * premium, sync, premium-active, auto-backup, interval, picker and biometric states into plain
 * values. It then takes one callback per drawer action from the composer's remembered slots and
 * passes the values and callbacks to NavigationDrawer. A callback is rebuilt only when one of its
 * keys changes, so between passes the drawer usually gets the same instances. Most callbacks start
 * a coroutine in the shared scope and hand drawerState on with what the action needs: a navigation
 * callback, a state flag, an activity result launcher or the settings view model. The three
 * interval picker callbacks act at once, without a coroutine.
 */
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
    private val onHelp: () -> Unit,
    private val premiumState: State<Boolean>,
    private val autoBackupSheetState: MutableState<Boolean>,
    private val onPremium: () -> Unit,
    private val openReportState: MutableState<Boolean>,
    private val settingsViewModel: SettingsViewModel,
    private val autoBackupState: State<Boolean>,
    private val excelSheetState: MutableState<Boolean>,
    private val syncState: State<Boolean>,
    private val premiumActiveState: State<Boolean>,
    private val backupLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val restoreLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val prefs: SharedPreferences,
    private val onRefresh: () -> Unit,
    private val intervalState: State<BackupInterval?>,
    private val intervalPickerState: MutableState<Boolean>,
    private val biometricState: MutableState<Boolean>,
    private val logoutDialogState: MutableState<Boolean>
) : Function2<Composer?, Int, Unit> {
    /**
     * Runs on every composition or recomposition of the drawer content. The composer must be
     * non-null, because each use of it goes through `!!` and throws otherwise.
     */
    override operator fun invoke(composer: Composer?, changed: Int) {
        var composer: Composer? = composer
        // When the caller's change bits report nothing new and the composer allows skipping, the
        // earlier output is kept and nothing below runs. No callback is rebuilt and
        // NavigationDrawer is not called again.
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end of the trace section are each guarded by isTraceInProgress, so a
            // section is recorded only while a trace is running. The two calls must stay paired
            // around the drawer call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -810164058, changed, -1,
                    "example.ledgerapp.ui.screens.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:358)"
                )
            }
            val drawerWidth = this.drawerWidth
            // These are snapshots for display only. The callbacks below receive the State objects
            // themselves, so any read they make sees the value current when they run, not the
            // value from this pass.
            val isPremium = isPremiumUser(premiumState)
            val isSyncing = isSyncInProgress(syncState)
            val isPremiumActive = isPremiumActive(premiumActiveState)
            val autoBackupOn = isAutoBackupOn(autoBackupState)
            val currentInterval = getSettingsState(intervalState)
            val isIntervalPickerOpen = isIntervalPickerShown(intervalPickerState)
            val biometricOn = isBiometricOn(biometricState)
            // Each callback sits in its own replaceable group with a fixed key, so its remembered
            // slot is found at the same position on every pass. Every start must be matched by an
            // end before the next group begins, or the slots of later groups shift.
            composer!!.startReplaceableGroup(-1126140539)
            // The checks are joined with `or`, which does not short-circuit, so every changed call
            // runs on every pass. Each call records its argument in a slot, and skipping one would
            // misalign the stored values. changedInstance compares by reference, changed by
            // equality.
            var changedKey = composer.changedInstance(scope) or composer.changed(
                drawerState
            ) or composer.changed(onHelp)
            var value = composer.rememberedValue()
            // On the first pass rememberedValue returns Composer.Empty. In that case, or when any
            // key changed, a new lambda is built and stored. Otherwise the stored instance is
            // reused, so the drawer receives the same callback as before and can skip its own
            // work.
            if (changedKey || value === Composer.Companion.Empty) {
                value = {
                    launchHelp(
                        scope,
                        drawerState,
                        onHelp
                    )
                }
                composer.updateRememberedValue(value)
            }
            // The cast holds because this group's slot only ever receives the zero-argument lambda
            // stored just above.
            val handleHelp = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126133255)
            // premiumState and autoBackupSheetState are keys because the lambda passes them on.
            // Replacing either State object, not just changing its value, rebuilds the callback.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changed(autoBackupSheetState) or composer.changed(onPremium)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchAutoBackups(
                            scope,
                            drawerState,
                            onPremium,
                            premiumState,
                            autoBackupSheetState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleAutoBackups = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126120325)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changed(openReportState) or composer.changed(onPremium)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchReport(
                            scope,
                            drawerState,
                            onPremium,
                            premiumState,
                            openReportState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleReport = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126107643)
            // The keys are exactly the three values launchPremium receives. No premium state is
            // involved in this callback.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                onPremium
            )
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    { launchPremium(scope, drawerState, onPremium) }
                composer.updateRememberedValue(value)
            }
            val handlePremium = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126100262)
            // settingsViewModel is compared by reference. autoBackupState is a key because the
            // toggle reads it when it runs to choose the value it writes.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changedInstance(settingsViewModel) or composer.changed(
                autoBackupState
            ) or composer.changed(onPremium)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                // The Boolean passed by the drawer is ignored. The new setting is derived from
                // autoBackupState when the callback runs.
                value =
                    { _: Boolean ->
                        launchToggleAutoBackup(
                            scope,
                            drawerState,
                            settingsViewModel,
                            onPremium,
                            premiumState,
                            autoBackupState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleToggleAutoBackup = value as Function1<Boolean?, Unit?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126086731)
            value = composer.rememberedValue()
            // No keys are checked, so the show and hide lambdas are built only on the first pass.
            // They are then reused for the life of this slot, even if a different
            // intervalPickerState arrives later.
            if (value === Composer.Companion.Empty) {
                value = { showIntervalPicker(intervalPickerState) }
                composer.updateRememberedValue(value)
            }
            val handleShowIntervalPicker = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126084202)
            value = composer.rememberedValue()
            if (value === Composer.Companion.Empty) {
                value = { hideIntervalPicker(intervalPickerState) }
                composer.updateRememberedValue(value)
            }
            val handleHideIntervalPicker = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126081548)
            // Only settingsViewModel is a key. intervalPickerState is captured from the first build
            // of this lambda.
            changedKey = composer.changedInstance(settingsViewModel)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value = { selectedInterval: BackupInterval ->
                    onIntervalSelected(
                        settingsViewModel,
                        intervalPickerState,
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
            ) or composer.changed(excelSheetState) or composer.changed(onPremium)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchExcelExport(
                            scope,
                            drawerState,
                            onPremium,
                            premiumState,
                            excelSheetState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleExcelExport = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126061554)
            // Backup is keyed on syncState and premiumActiveState rather than premiumState, and on
            // its launcher by reference, so a new launcher instance rebuilds the callback. Restore
            // below follows the same rule with restoreLauncher.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                syncState
            ) or composer.changed(premiumActiveState) or composer.changedInstance(backupLauncher)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchBackup(
                            scope,
                            drawerState,
                            backupLauncher,
                            syncState,
                            premiumActiveState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleBackup = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126048236)
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                syncState
            ) or composer.changed(premiumActiveState) or composer.changedInstance(
                restoreLauncher
            )
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    {
                        launchRestore(
                            scope,
                            drawerState,
                            restoreLauncher,
                            syncState,
                            premiumActiveState
                        )
                    }
                composer.updateRememberedValue(value)
            }
            val handleRestore = value as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126039296)
            // prefs is compared by reference. biometricState is not a key, so the callback keeps
            // the biometricState it was first built with until one of the listed keys changes.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(
                premiumState
            ) or composer.changedInstance(prefs) or composer.changed(onPremium)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                // The Boolean argument is ignored. A premium user flips the biometric switch; anyone
                // else is sent to the premium screen.
                value = { _: Boolean ->
                    launchToggleBiometric(
                        scope,
                        drawerState,
                        prefs,
                        onPremium,
                        premiumState,
                        biometricState
                    )
                }
                composer.updateRememberedValue(value)
            }
            val handleToggleBiometric = value as Function1<Boolean?, Unit?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1126021598)
            // Refresh is keyed only on what launchRefresh receives. No premium or sync state is
            // captured.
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
            // logoutDialogState is not a key, so only a new scope or drawerState rebuilds this
            // callback.
            changedKey = composer.changedInstance(scope) or composer.changed(drawerState)
            value = composer.rememberedValue()
            if (changedKey || value === Composer.Companion.Empty) {
                value =
                    { launchLogout(scope, drawerState, logoutDialogState) }
                composer.updateRememberedValue(value)
            }
            val handleLogout = value as Function0<Unit>
            composer.endReplaceableGroup()
            // The plain values come first, then the callbacks in the drawer's order. Several
            // callbacks share a type, such as the zero-argument ones, so swapping two would still
            // compile. The order must therefore match NavigationDrawer's parameters. The composer
            // is passed through so the drawer composes within this pass.
            NavigationDrawer(
                drawerWidth, isPremium, isSyncing, isPremiumActive, autoBackupOn, currentInterval,
                isIntervalPickerOpen, biometricOn, handleHelp, handleAutoBackups,
                handleReport, handlePremium, handleToggleAutoBackup, handleShowIntervalPicker, handleHideIntervalPicker,
                handleIntervalChange, handleExcelExport, handleBackup, handleRestore,
                handleToggleBiometric, handleRefresh, handleLogout, composer, 0, 27648, 0,
                0
            )
            // Closes the trace section opened above, but only when a trace is running.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Each launched action first awaits the drawer state, then runs.
    companion object {
        /**
         * After the drawerState resumes, onHelp is called unconditionally, with no premium check.
         */
        private fun launchHelp(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onHelp: () -> Unit
        ) {
            // launch returns at once, so the click handler never waits for the drawer. If scope is
            // already cancelled, the job does not start and onHelp is not reached.
            scope.launch { delayedNavigate(drawerState, onHelp) }
        }

        /**
         * The State objects are passed on, not their values, so any premium read happens when the
         * coroutine runs rather than at the tap.
         */
        private fun launchAutoBackups(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onPremium: () -> Unit,
            isPremiumState: State<Boolean>,
            autoBackupSheetState: MutableState<Boolean>
        ) {
            // A premium user gets the sheet. Anyone else is sent to onPremium and the sheet
            // stays closed.
            scope.launch { showAutoBackupSheet(drawerState, onPremium, isPremiumState, autoBackupSheetState) }
        }

        private fun launchReport(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onPremium: () -> Unit,
            isPremiumState: State<Boolean>,
            openReportState: MutableState<Boolean>
        ) {
            // This is the same gate as the auto backup check, but for a premium user it raises
            // openReportState.
            scope.launch { openReport(drawerState, onPremium, isPremiumState, openReportState) }
        }

        /**
         * Only drawerState and onPremium reach delayedInvoke. No premium state is passed, so
         * nothing here depends on the user's status.
         */
        private fun launchPremium(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onPremium: () -> Unit
        ) {
            scope.launch { delayedInvoke(drawerState, onPremium) }
        }

        /**
         * States are read after drawerState.close() returns, so the values used are those at that moment,
         * not at tap time.
         */
        private fun launchToggleAutoBackup(
            scope: CoroutineScope,
            drawerState: DrawerState,
            settingsViewModel: SettingsViewModel,
            onPremium: () -> Unit,
            isPremiumState: State<Boolean>,
            autoBackupState: State<Boolean>
        ) {
            scope.launch {
                // close() suspends until the drawer has closed. If the close is interrupted or the
                // coroutine is cancelled, it throws, and neither the setting nor onPremium is
                // touched.
                drawerState.close()
                // The enabled flag is the inverse of autoBackupState. Example: autoBackupState true
                // gives setBackupEnabled(false); false gives setBackupEnabled(true). Non-premium
                // users are sent to onPremium and nothing is written.
                if (isPremiumUser(isPremiumState)) settingsViewModel.setAutoBackupEnabled(!isAutoBackupOn(
                    autoBackupState
                )) else onPremium()
            }
        }

        /**
         * Runs synchronously inside the click, without scope or drawerState, so the drawer stays
         * open while the picker flag is set to true.
         */
        private fun showIntervalPicker(intervalPickerState: MutableState<Boolean>) {
            setIntervalPickerShown(intervalPickerState, true)
        }

        private fun hideIntervalPicker(intervalPickerState: MutableState<Boolean>) {
            setIntervalPickerShown(intervalPickerState, false)
        }

        /**
         * Runs synchronously on selection, without closing the drawer. The interval is saved first
         * and the picker is hidden only afterwards, so the picker closes once the choice has been
         * handed to the view model.
         */
        private fun onIntervalSelected(
            settingsViewModel: SettingsViewModel,
            intervalPickerState: MutableState<Boolean>,
            selectedInterval: BackupInterval
        ) {
            settingsViewModel.setBackupInterval(selectedInterval)
            setIntervalPickerShown(intervalPickerState, false)
        }

        /**
         * As in launchToggleAutoBackup, the close finishes before isPremiumState is read. An
         * interrupted close skips both branches, so neither the sheet flag nor onPremium is
         * touched.
         */
        private fun launchExcelExport(
            scope: CoroutineScope,
            drawerState: DrawerState,
            onPremium: () -> Unit,
            isPremiumState: State<Boolean>,
            excelSheetState: MutableState<Boolean>
        ) {
            // A premium user gets the Excel sheet; anyone else is sent to onPremium.
            scope.launch { drawerState.close(); if (isPremiumUser(isPremiumState)) setExcelSheetShown(
                excelSheetState,
                true
            ) else onPremium() }
        }

        /**
         * Backup and restore take the sync and premium-active states instead of premiumState. They
         * hand these to their helpers together with their own launcher and read nothing
         * themselves.
         */
        private fun launchBackup(
            scope: CoroutineScope,
            drawerState: DrawerState,
            backupLauncher: ManagedActivityResultLauncher<String, Uri?>,
            isSyncingState: State<Boolean>,
            isPremiumActiveState: State<Boolean>
        ) {
            scope.launch { launchCapture(drawerState, backupLauncher, isSyncingState, isPremiumActiveState) }
        }

        private fun launchRestore(
            scope: CoroutineScope,
            drawerState: DrawerState,
            restoreLauncher: ManagedActivityResultLauncher<String, Uri?>,
            isSyncingState: State<Boolean>,
            isPremiumActiveState: State<Boolean>
        ) {
            scope.launch { launchFilePicker(drawerState, restoreLauncher, isSyncingState, isPremiumActiveState) }
        }

        private fun launchToggleBiometric(
            scope: CoroutineScope,
            drawerState: DrawerState,
            prefs: SharedPreferences,
            onPremium: () -> Unit,
            isPremiumState: State<Boolean>,
            biometricState: MutableState<Boolean>
        ) {
            scope.launch {
                // Only the premium state decides here. A premium user flips the biometric switch
                // (biometricState) and saves it in prefs; anyone else is sent to onPremium.
                toggleBiometric(drawerState, prefs, onPremium, isPremiumState, biometricState)
            }
        }

        /**
         * The coroutine only forwards drawerState and onRefresh, so a cancelled scope means the
         * refresh never starts.
         */
        private fun launchRefresh(scope: CoroutineScope, drawerState: DrawerState, onRefresh: () -> Unit) {
            // After the delay, onRefresh runs with no premium or sync check.
            scope.launch { delayedCallback(drawerState, onRefresh) }
        }

        /**
         * Logout receives no premium state. drawerState and the dialog flag are all that reach
         * showLogoutDialog.
         */
        private fun launchLogout(
            scope: CoroutineScope,
            drawerState: DrawerState,
            logoutDialogState: MutableState<Boolean>
        ) {
            scope.launch { showLogoutDialog(drawerState, logoutDialogState) }
        }
    }
}
