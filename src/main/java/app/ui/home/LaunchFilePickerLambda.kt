package app.ui.home

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState

suspend fun launchFilePicker(
    drawerState: DrawerState,
    restoreLauncher: ManagedActivityResultLauncher<String, Uri?>,
    syncInProgress: State<Boolean>,
    isPremiumUser: State<Boolean>
) {
    drawerState.close()
    if (!syncInProgress.value && isPremiumUser.value) {
        restoreLauncher.launch("*/*")
    }
}
