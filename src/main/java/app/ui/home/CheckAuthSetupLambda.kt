package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState

suspend fun checkAuthSetup(
    drawerState: DrawerState,
    showPremiumDialog: () -> Unit,
    isPremiumUser: State<Boolean>,
    canOpenFromEdit: MutableState<Boolean>
) {
    drawerState.close()
    // Premium users get canOpenFromEdit set to true. Others see the premium dialog, and the flag
    // stays unchanged.
    if (isPremiumUser.value) {
        canOpenFromEdit.value = true
    } else {
        showPremiumDialog()
    }
}
