/*
 * Closes the drawer, then flips the biometric flag for premium users in both the MutableState and
 * SharedPreferences. Others get the premium prompt.
 */
package app.ui.home

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.DrawerState

suspend fun toggleBiometric(
    drawerState: DrawerState,
    prefs: SharedPreferences,
    showPremium: () -> Unit,
    isPremiumUser: State<Boolean>,
    checked: MutableState<Boolean>
) {
    drawerState.close()
    if (isPremiumUser.value) {
        val next = !checked.value
        checked.value = next
        // apply() saves in the background after the state has already changed.
        prefs.edit().putBoolean("biometric_enabled", next).apply()
    } else {
        showPremium()
    }
}
