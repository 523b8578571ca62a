package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.t2_2

suspend fun checkAuthSetup(
    uiDelay: t2_2,
    showPremiumDialog: () -> Unit,
    isPremiumUser: State<Boolean>,
    canOpenFromEdit: MutableState<Boolean>
) {
    uiDelay.g()
    // Premium users get canOpenFromEdit set to true. Others see the premium dialog, and the flag
    // stays unchanged.
    if (isPremiumUser.value) {
        canOpenFromEdit.value = true
    } else {
        showPremiumDialog()
    }
}
