package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState

suspend fun showAutoBackupSheet(
    drawerState: DrawerState,
    showPremiumDialog: () -> Unit,
    isPremiumUser: State<Boolean>,
    autoBackupSheetState: MutableState<Boolean>
) {
    drawerState.close()
    // Premium users get autoBackupSheetState set to true. Others see the premium dialog, and the flag
    // stays unchanged.
    if (isPremiumUser.value) {
        autoBackupSheetState.value = true
    } else {
        showPremiumDialog()
    }
}
