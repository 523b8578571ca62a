/*
 * Thin getters and setters over Compose state holders: each reads or writes value, or intValue for
 * MutableIntState, and a write makes the composables that read that state recompose. Several
 * functions share the same body under different names, such as getIntState and getRetryCount.
 */
package app.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Readers and writers of the states the compiled-form parts of the home and loan details screens hold.

fun getTextState(state: MutableState<String>): String = state.value

fun setTextState(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * intValue reads the Int without boxing it.
 */
fun getIntState(state: MutableIntState): Int = state.intValue

fun setIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

fun getRetryCount(state: MutableIntState): Int = state.intValue

fun setRetryCount(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * A generic writer whose value type follows the state passed in.
 */
fun <T> setItemState(state: MutableState<T>, value: T) {
    state.value = value
}

fun setStatusDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getToggleState(state: MutableState<Boolean>): Boolean = state.value

fun setToggleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getChartType(state: MutableState<String>): String = state.value

/**
 * These readers take a read-only State, so either a derived or a mutable state can be passed.
 */
fun getFilterValue(state: State<String>): String = state.value

fun getSearchText(state: State<String>): String = state.value

fun getQueryState(state: State<String>): String = state.value

fun getStatusState(state: State<String>): String = state.value

fun <T> getLoadState(state: State<T>): T = state.value

fun <T> getInstallmentsValue(state: State<T>): T = state.value

fun <T> getSelectedLoanValue(state: MutableState<T>): T = state.value

/**
 * SelectLoanCallback calls this to store the loan it captured.
 */
fun <T> setSelectedLoan(state: MutableState<T>, value: T) {
    state.value = value
}

fun isPremiumUser(state: State<Boolean>): Boolean = state.value

fun isSyncInProgress(state: State<Boolean>): Boolean = state.value

fun isPremiumActive(state: State<Boolean>): Boolean = state.value

fun isAutoBackupOn(state: State<Boolean>): Boolean = state.value

fun <T> getSettingsState(state: State<T>): T = state.value

fun isIntervalPickerShown(state: State<Boolean>): Boolean = state.value

fun isBiometricOn(state: State<Boolean>): Boolean = state.value

fun setIntervalPickerShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setExcelSheetShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
