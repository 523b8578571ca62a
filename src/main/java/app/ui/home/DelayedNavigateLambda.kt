package app.ui.home

import androidx.compose.material3.DrawerState

suspend fun delayedNavigate(
    drawerState: DrawerState,
    callback: () -> Unit
) {
    drawerState.close()
    // Runs only after drawerState.close() returns, and never if it throws.
    callback()
}
