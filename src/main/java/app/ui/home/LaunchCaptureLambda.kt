package app.ui.home

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import app.backup.BackupFileNamer
import androidx.compose.material3.DrawerState

suspend fun launchCapture(
    drawerState: DrawerState,
    captureLauncher: ManagedActivityResultLauncher<String, Uri?>,
    syncInProgress: State<Boolean>,
    isPremiumUser: State<Boolean>
) {
    drawerState.close()
    // Launches only when no sync is running and isPremiumUser is true. Both values are read after
    // the drawer has closed.
    if (!syncInProgress.value && isPremiumUser.value) {
        captureLauncher.launch(BackupFileNamer.buildBackupFileName())
    }
}
