package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState

suspend fun openReport(
    drawerState: DrawerState,
    showPremiumDialog: () -> Unit,
    isPremiumUser: State<Boolean>,
    openReportState: MutableState<Boolean>
) {
    drawerState.close()
    // Premium users get openReportState set to true. Others see the premium dialog, and the flag
    // stays unchanged.
    if (isPremiumUser.value) {
        openReportState.value = true
    } else {
        showPremiumDialog()
    }
}
