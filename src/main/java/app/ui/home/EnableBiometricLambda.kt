package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

suspend fun enableBiometric(
    drawerState: DrawerState,
    restoreSheetVisible: MutableState<Boolean>
) {
    drawerState.close()
    // The sheet opens only after drawerState.close() returns without throwing.
    restoreSheetVisible.value = true
}
