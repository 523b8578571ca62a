package app.ui.home

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import app.backup.BackupFileNamer
import app.ui.t2_2

suspend fun launchCapture(
    uiDelay: t2_2,
    captureLauncher: ManagedActivityResultLauncher<String, Uri?>,
    syncInProgress: State<Boolean>,
    isPremiumUser: State<Boolean>
) {
    uiDelay.g()
    // Launches only when no sync is running and isPremiumUser is true. Both values are read after
    // g() returns.
    if (!syncInProgress.value && isPremiumUser.value) {
        captureLauncher.launch(BackupFileNamer.buildBackupFileName())
    }
}
