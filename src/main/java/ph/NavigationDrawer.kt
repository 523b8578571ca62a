/*
 * Draws the home screen's navigation drawer from values and callbacks that the caller owns.
 * NavigationDrawer wraps a DrawerSheet call in a composable lambda and runs it with the given
 * composer and change mask. DrawerSheet lays out a scrolling list in three groups: premium, report
 * and export; backup; then lock, refresh, help and logout. Its switches and interval menu show
 * only the values passed in and report every change through callbacks. DrawerItem gives the plain
 * items one look, and intervalLabel maps each BackupInterval to its text.
 */
package ph

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth2.BackupInterval

/**
 * The home drawer in the compiled form HomeScreenContent calls: the 22 values, then its composer,
 * the three change masks and the default mask (HomeScreenContent gives every value, so no default
 * applies). It runs [DrawerSheet] with that composer.
 *
 * Backup and restore go to their pickers only for a premium user (isPremiumActive); for anyone
 * else they take the premium item's way (onPremium). The other premium items are gated by the
 * handlers themselves.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun NavigationDrawer(
    drawerWidth: Float,
    isPremium: Boolean,
    isSyncing: Boolean,
    isPremiumActive: Boolean,
    autoBackupOn: Boolean,
    currentInterval: BackupInterval?,
    isIntervalPickerOpen: Boolean,
    biometricOn: Boolean,
    onHelp: () -> Unit,
    onAutoBackups: () -> Unit,
    onReport: () -> Unit,
    onPremium: () -> Unit,
    onToggleAutoBackup: (Boolean) -> Unit?,
    onShowIntervalPicker: () -> Unit,
    onHideIntervalPicker: () -> Unit,
    onIntervalSelected: (BackupInterval) -> Unit?,
    onExcelExport: () -> Unit,
    onBackup: () -> Unit,
    onRestore: () -> Unit,
    onToggleBiometric: (Boolean) -> Unit?,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int
) {
    // Building the call as a composable lambda lets it run in the caller's composition with the
    // composer in hand.
    val sheet: @Composable () -> Unit = {
        DrawerSheet(
            drawerWidth, isPremium, isSyncing, isPremiumActive, autoBackupOn, currentInterval,
            isIntervalPickerOpen, biometricOn, onHelp, onAutoBackups, onReport, onPremium,
            onToggleAutoBackup, onShowIntervalPicker, onHideIntervalPicker, onIntervalSelected,
            onExcelExport, onBackup, onRestore, onToggleBiometric, onRefresh, onLogout
        )
    }
    (sheet as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Holds no state of its own, so a switch or menu changes only after the caller passes a new value.
 */
@Composable
private fun DrawerSheet(
    drawerWidth: Float,
    isPremium: Boolean,
    isSyncing: Boolean,
    isPremiumActive: Boolean,
    autoBackupOn: Boolean,
    currentInterval: BackupInterval?,
    isIntervalPickerOpen: Boolean,
    biometricOn: Boolean,
    onHelp: () -> Unit,
    onAutoBackups: () -> Unit,
    onReport: () -> Unit,
    onPremium: () -> Unit,
    onToggleAutoBackup: (Boolean) -> Unit?,
    onShowIntervalPicker: () -> Unit,
    onHideIntervalPicker: () -> Unit,
    onIntervalSelected: (BackupInterval) -> Unit?,
    onExcelExport: () -> Unit,
    onBackup: () -> Unit,
    onRestore: () -> Unit,
    onToggleBiometric: (Boolean) -> Unit?,
    onRefresh: () -> Unit,
    onLogout: () -> Unit
) {
    // drawerWidth is read as dp, so 300f gives a 300.dp sheet.
    ModalDrawerSheet(modifier = Modifier.width(drawerWidth.dp)) {
        // Scrolls so the whole list stays reachable on short screens.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 12.dp)) {
            // The label follows isPremium, while backup and restore below follow isPremiumActive.
            // Either way, this item calls onPremium.
            DrawerItem(if (isPremium) "اشتراک ویژه فعال است" else "خرید اشتراک ویژه", onPremium)
            DrawerItem("گزارش\u200cهای مالی", onReport)
            DrawerItem("خروجی اکسل اقساط", onExcelExport)

            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            Text(
                "پشتیبان\u200cگیری",
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
                fontWeight = FontWeight.Bold,
                color = Color(0xFF661FFF)
            )
            // Shown only while isSyncing is true.
            if (isSyncing) {
                LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 28.dp))
            }
            DrawerItem("تهیه نسخه پشتیبان", if (isPremiumActive) onBackup else onPremium)
            DrawerItem("بازیابی نسخه پشتیبان", if (isPremiumActive) onRestore else onPremium)
            // Not gated here, unlike the two items above.
            DrawerItem("بازیابی پشتیبان خودکار", onAutoBackups)
            // The row passes the negated current value and the switch passes its new checked
            // state, so both ask the caller for the same flip.
            NavigationDrawerItem(
                label = { Text("پشتیبان\u200cگیری خودکار") },
                selected = false,
                onClick = { onToggleAutoBackup(!autoBackupOn) },
                modifier = Modifier.padding(horizontal = 12.dp),
                badge = { Switch(checked = autoBackupOn, onCheckedChange = { onToggleAutoBackup(it) }) }
            )
            // The Box anchors the menu to the interval item.
            Box {
                // The badge shows the chosen interval, or nothing when currentInterval is null.
                NavigationDrawerItem(
                    label = { Text("بازه پشتیبان\u200cگیری") },
                    selected = false,
                    onClick = onShowIntervalPicker,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    badge = { currentInterval?.let { Text(intervalLabel(it)) } }
                )
                // Open only while isIntervalPickerOpen is true. Choosing an entry calls
                // onIntervalSelected but does not close the menu here, so it stays open until the
                // caller clears the flag.
                DropdownMenu(expanded = isIntervalPickerOpen, onDismissRequest = onHideIntervalPicker) {
                    // One item per BackupInterval entry, in declaration order.
                    BackupInterval.entries.forEach { interval ->
                        DropdownMenuItem(
                            text = { Text(intervalLabel(interval)) },
                            onClick = { onIntervalSelected(interval) }
                        )
                    }
                }
            }

            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            // Uses the same row-and-switch pattern as auto backup, for the biometric flag.
            NavigationDrawerItem(
                label = { Text("قفل اثر انگشت") },
                selected = false,
                onClick = { onToggleBiometric(!biometricOn) },
                modifier = Modifier.padding(horizontal = 12.dp),
                badge = { Switch(checked = biometricOn, onCheckedChange = { onToggleBiometric(it) }) }
            )
            DrawerItem("به\u200cروزرسانی وضعیت اشتراک", onRefresh)
            DrawerItem("راهنما", onHelp)
            // Calls onLogout directly, with no confirmation step in the drawer itself.
            DrawerItem("خروج از حساب", onLogout)
        }
    }
}

@Composable
private fun DrawerItem(label: String, onClick: () -> Unit) {
    // Never shown as selected; the 12.dp side padding matches the switch rows.
    NavigationDrawerItem(
        label = { Text(label) },
        selected = false,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}

/**
 * An exhaustive when with no else, so a new BackupInterval entry fails to compile until it gets a
 * label.
 */
private fun intervalLabel(interval: BackupInterval): String = when (interval) {
    BackupInterval.DAILY -> "روزانه"
    BackupInterval.WEEKLY -> "هفتگی"
}
