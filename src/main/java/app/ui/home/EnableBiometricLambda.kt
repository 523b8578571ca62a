package app.ui.home

import androidx.compose.runtime.MutableState
import app.ui.t2_2

suspend fun enableBiometric(
    uiDelay: t2_2,
    restoreSheetVisible: MutableState<Boolean>
) {
    uiDelay.g()
    // The sheet opens only after uiDelay.g() returns without throwing.
    restoreSheetVisible.value = true
}
