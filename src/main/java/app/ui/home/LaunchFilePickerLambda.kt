package app.ui.home

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import app.ui.t2_2

suspend fun launchFilePicker(
    uiDelay: t2_2,
    restoreLauncher: ManagedActivityResultLauncher<String, Uri>,
    syncInProgress: State<Boolean>,
    isPremiumUser: State<Boolean>
) {
    uiDelay.g()
    if (!syncInProgress.value && isPremiumUser.value) {
        restoreLauncher.launch("*/*")
    }
}
