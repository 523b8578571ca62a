/*
 * Hosts the login form by creating its saveable states, collecting AuthViewModel.uiState, and
 * forcing a right-to-left layout around LoginFormContent. The states are passed into
 * LoginFormContent, which changes them in place. uiState drives both the loading flag and a
 * one-shot effect: Success and Error each show a toast and then call resetState, and only Success
 * also calls onLoginSuccess. The top-level functions below are thin accessors that create, read or
 * write a single MutableState, layered so that named helpers delegate to typed ones.
 */
package app.ui.home

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import app.auth2.AuthState
import app.auth2.AuthViewModel

@Composable
fun LoginScreen(
    authViewModel: AuthViewModel,
    onNavigateToRegister: () -> Unit,
    onLoginSuccess: () -> Unit
) {
    val context = LocalContext.current
    // collectAsState turns the view model's flow into state, so each new AuthState recomposes this
    // screen and restarts the effect below.
    val uiState by authViewModel.uiState.collectAsState()
    // rememberSaveable keeps these states across configuration changes; they are created once here
    // and after that are changed only by the form's handlers.
    val email = rememberSaveable { createEmailState() }
    val password = rememberSaveable { createPasswordState() }
    val passwordVisible = rememberSaveable { createPasswordVisibleState() }

    // Errors start as null, so no message appears before the first submit.
    val emailError = rememberSaveable { createEmailErrorState() }
    val passwordError = rememberSaveable { createPasswordErrorState() }

    // Keyed on uiState, so this runs again on every new state. Each Success or Error is handled
    // once and then passed to resetState, so a restarted effect does not show the toast or
    // navigate a second time.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is AuthState.Success -> {
                // On Success, the toast is shown, then the state is cleared, then control passes
                // to onLoginSuccess; an Error shows the message carried by the state and stays on
                // this screen.
                Toast.makeText(context, "ورود با موفقیت انجام شد", Toast.LENGTH_SHORT).show()
                authViewModel.resetState()
                onLoginSuccess()
            }
            is AuthState.Error -> {
                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                authViewModel.resetState()
            }
            else -> Unit
        }
    }

    // Only Loading disables the form; Success, Error and every other state leave it enabled.
    val isLoading = uiState is AuthState.Loading

    Scaffold(
        containerColor = Color.White
    ) { padding ->
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Forcing Rtl puts leading icons on the right and lays out the register prompt's Row
            // from right to left; the text fields still set TextAlign.Right themselves.
            LoginFormContent(padding, isLoading, email, emailError, password, passwordError, authViewModel, passwordVisible, onNavigateToRegister).LoginForm()
        }
    }
}

fun getAuthState(state: State<AuthState> ): AuthState{
    return state.value
}


/**
 * The password starts masked.
 */
fun createPasswordVisibleState (): MutableState<Boolean>{
    return mutableStateOf(false)
}

fun getBooleanValue(state: MutableState<Boolean> ): Boolean{
    return state.value
}

fun setBooleanValue(state: MutableState<Boolean>, value:Boolean){
    state.value = value
}

fun createEmailErrorState (): MutableState<String?>{
    return mutableStateOf(null)
}

fun getEmailErrorValue(state: MutableState<String?> ): String?{
    return state.value
}

fun setEmailErrorValue(state: MutableState<String?>, value: String?) {
    state.value = value
}

fun createPasswordErrorState (): MutableState<String?>{
    return mutableStateOf(null)
}

fun getPasswordErrorValue(state: MutableState<String?> ): String?{
    return state.value
}


fun createEmailState (): MutableState<String>{
    return mutableStateOf("")
}

fun setPasswordErrorValue (state: MutableState<String?>, value: String?){
    state.value = value
}

fun getEmailValue (state: MutableState<String>): String{
    return state.value
}

fun setEmailValue (state: MutableState<String>, value: String){
    state.value = value
}

fun createPasswordState (): MutableState<String>{
    return mutableStateOf("")
}

fun getPasswordValue (state: MutableState<String>): String{
    return state.value
}

fun setPasswordValue (state: MutableState<String>, value: String){
    state.value = value
}

fun readAuthState (state: State<AuthState> ): AuthState{
    return getAuthState(state)
}

/**
 * From here on, the named accessors delegate to the typed helpers above, and LoginFormContent
 * reaches its states through these functions rather than through .value.
 */
fun isPasswordVisible (state: MutableState<Boolean> ): Boolean{
    return getBooleanValue(state)
}

fun setPasswordVisible (state: MutableState<Boolean>, visible:Boolean){
    setBooleanValue(state, visible)
}

fun getEmailError (state: MutableState<String?> ): String?{
    return getEmailErrorValue(state)
}

fun setEmailError (state: MutableState<String?>, value: String?){
    setEmailErrorValue(state, value)
}

fun getPasswordError (state: MutableState<String?> ): String?{
    return getPasswordErrorValue(state)
}

fun setPasswordError (state: MutableState<String?>, value: String?){
    setPasswordErrorValue(state, value)
}

fun getEmail (state: MutableState<String> ): String{
    return getEmailValue(state)
}

fun setEmail (state: MutableState<String>, value: String){
    setEmailValue(state, value)
}

fun getPassword (state: MutableState<String> ): String{
    return getPasswordValue(state)
}

fun setPassword (state: MutableState<String>, value: String){
    setPasswordValue(state, value)
}
