package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState

suspend fun checkAuthPermission(
    drawerState: DrawerState,
    showPremiumDialog: () -> Unit,
    isPremiumUser: State<Boolean>,
    canOpenFromDetail: MutableState<Boolean>
) {
    drawerState.close()
    // Premium users get canOpenFromDetail set to true. Others see the premium dialog, and the flag
    // stays unchanged.
    if (isPremiumUser.value) {
        canOpenFromDetail.value = true
    } else {
        showPremiumDialog()
    }
}
