package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

suspend fun showLogoutDialog(
    drawerState: DrawerState,
    logoutDialogState: MutableState<Boolean>
) {
    drawerState.close()
    // The dialog opens only after drawerState.close() returns without throwing.
    logoutDialogState.value = true
}
