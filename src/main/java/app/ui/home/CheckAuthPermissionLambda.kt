package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.t2_2

suspend fun checkAuthPermission(
    uiDelay: t2_2,
    showPremiumDialog: () -> Unit,
    isPremiumUser: State<Boolean>,
    canOpenFromDetail: MutableState<Boolean>
) {
    uiDelay.g()
    // Premium users get canOpenFromDetail set to true. Others see the premium dialog, and the flag
    // stays unchanged.
    if (isPremiumUser.value) {
        canOpenFromDetail.value = true
    } else {
        showPremiumDialog()
    }
}
