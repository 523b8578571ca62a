/*
 * Keeps the registration form in rememberSaveable value and error pairs owned by RegisterScreen.
 * Each pair goes to RegisterField for editing, and all of them go to onRegisterClick on submit.
 * onRegisterClick fills every error in one pass and calls authViewModel.register only when none is
 * set. The view model's uiState then drives the screen: Loading disables input and puts a spinner
 * in the button, and the effect answers Success and Error with a Toast. The layout is forced
 * right-to-left inside the Scaffold.
 */
package app.ui.home

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthState
import app.auth2.AuthViewModel

/**
 * Sign-up form: name, phone, e-mail, password and its repeat, checked the way the login form checks
 * its fields before anything is sent. A successful registration hands back to the caller, which
 * returns to login.
 */
@Composable
fun RegisterScreen(
    onNavigateToLogin: () -> Unit,
    onRegisterSuccess: () -> Unit,
    authViewModel: AuthViewModel
) {
    val context = LocalContext.current
    val uiState by authViewModel.uiState.collectAsState()
    // rememberSaveable keeps typed values across rotation and process recreation; plain strings
    // fit the default saver.
    val name = rememberSaveable { mutableStateOf("") }
    val phone = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val repeatPassword = rememberSaveable { mutableStateOf("") }
    // The error messages are saved the same way, so errors already shown survive a rotation.
    val nameError = rememberSaveable { mutableStateOf<String?>(null) }
    val phoneError = rememberSaveable { mutableStateOf<String?>(null) }
    val emailError = rememberSaveable { mutableStateOf<String?>(null) }
    val passwordError = rememberSaveable { mutableStateOf<String?>(null) }
    val repeatPasswordError = rememberSaveable { mutableStateOf<String?>(null) }

    // As on the login screen: each Success or Error is handled once. The caller resets the state
    // on success; an error is cleared here so the form can be sent again.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is AuthState.Success -> {
                Toast.makeText(context, "ثبت\u200cنام با موفقیت انجام شد", Toast.LENGTH_SHORT).show()
                onRegisterSuccess()
            }
            is AuthState.Error -> {
                // The message text is whatever the view model put in the Error state, shown with
                // the longer Toast duration.
                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                authViewModel.resetState()
            }
            else -> Unit
        }
    }

    // Recomputed on every uiState change. It disables every field, the button and the login link,
    // so no input changes while a registration request is pending.
    val isLoading = uiState is AuthState.Loading

    Scaffold(
        containerColor = Color.White
    ) { padding ->
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The column scrolls so the five fields and the button stay reachable on short screens
            // or with the keyboard up; the horizontal padding is applied inside the scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(40.dp))

                Text(
                    text = "ایجاد حساب",
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF661FFF)
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Each field gets its value state, its error state and a label from
                // RegisterScreenComposables. The keyboard type also decides masking inside
                // RegisterField.
                RegisterField(name, nameError, RegisterScreenComposables.nameLabel, !isLoading, KeyboardType.Text)
                RegisterField(phone, phoneError, RegisterScreenComposables.phoneLabel, !isLoading, KeyboardType.Phone)
                RegisterField(email, emailError, RegisterScreenComposables.emailLabel, !isLoading, KeyboardType.Email)
                RegisterField(password, passwordError, RegisterScreenComposables.passwordLabel, !isLoading, KeyboardType.Password)
                RegisterField(repeatPassword, repeatPasswordError, RegisterScreenComposables.repeatPasswordLabel, !isLoading, KeyboardType.Password)

                Spacer(modifier = Modifier.height(24.dp))

                // The checks run synchronously inside the click, and only a form that passes them
                // reaches the view model. Disabling the button while loading stops a second
                // request.
                Button(
                    onClick = {
                        onRegisterClick(
                            authViewModel, name, phone, email, password, repeatPassword,
                            nameError, phoneError, emailError, passwordError, repeatPasswordError
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp),
                    enabled = !isLoading,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF661FFF))
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.5.dp
                        )
                    } else {
                        Text("ثبت\u200cنام", color = Color.White, fontSize = 18.sp)
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "حساب کاربری دارید؟ ",
                        color = Color.Gray
                    )
                    // The login link follows the same loading rule as the button.
                    Text(
                        text = "ورود",
                        color = Color(0xFF661FFF),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable(enabled = !isLoading) { onNavigateToLogin() }
                    )
                }
            }
        }
    }
}

/** One field of the form; typing clears its error until the next submit checks it again. */
@Composable
private fun RegisterField(
    value: MutableState<String>,
    error: MutableState<String?>,
    label: @Composable () -> Unit,
    enabled: Boolean,
    keyboardType: KeyboardType
) {
    // Masking is derived from the keyboard type, so passing KeyboardType.Password is the only way
    // a field gets hidden text.
    val isPassword = keyboardType == KeyboardType.Password
    // Each edit stores the raw, untrimmed text; trimming happens only when the form is submitted.
    OutlinedTextField(
        value = value.value,
        onValueChange = {
            value.value = it
            error.value = null
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = TextStyle(textAlign = TextAlign.Right),
        label = label,
        supportingText = {
            if (error.value != null) {
                // error.value is read again here; the check just above in the same lambda ensures
                // it is not null at this point.
                Text(
                    text = error.value!!,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Right
                )
            }
        },
        isError = error.value != null,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true
    )
}

/**
 * Checks every field in the login form's way (trimmed, e-mail lower-cased, emptiness first) and
 * sends the registration only when no error is left.
 */
private fun onRegisterClick(
    authViewModel: AuthViewModel,
    name: MutableState<String>,
    phone: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    repeatPassword: MutableState<String>,
    nameError: MutableState<String?>,
    phoneError: MutableState<String?>,
    emailError: MutableState<String?>,
    passwordError: MutableState<String?>,
    repeatPasswordError: MutableState<String?>
) {
    // Every field is trimmed, passwords included, and the trimmed values are the ones checked and
    // sent; for example, a password typed as "  abc12 " becomes "abc12".
    val cleanName = name.value.trim()
    val cleanPhone = phone.value.trim()
    // Lower-casing happens before the pattern check, so upper-case letters never cause the invalid
    // e-mail error.
    val cleanEmail = email.value.trim().lowercase()
    val cleanPass = password.value.trim()
    val cleanRepeat = repeatPassword.value.trim()

    // Every click rewrites all five errors, so an error fixed since the last submit is cleared and
    // a new one replaces it.
    nameError.value = if (cleanName.isEmpty()) "نام را وارد کنید" else null
    phoneError.value = if (cleanPhone.isEmpty()) "شماره تلفن را وارد کنید" else null
    emailError.value = when {
        cleanEmail.isEmpty() -> "ایمیل را وارد کنید"
        // This is reached only for a non-empty value; the format check uses Android's built-in
        // EMAIL_ADDRESS pattern.
        !android.util.Patterns.EMAIL_ADDRESS.matcher(cleanEmail).matches() -> "ایمیل نامعتبر است"
        else -> null
    }
    passwordError.value = when {
        cleanPass.isEmpty() -> "رمز عبور را وارد کنید"
        // Length is counted after trimming: "abc12 " trims to 5 characters and fails, while
        // "abc123" has 6 and passes.
        cleanPass.length < 6 -> "رمز عبور باید حداقل ۶ کاراکتر باشد"
        else -> null
    }
    repeatPasswordError.value = when {
        cleanRepeat.isEmpty() -> "تکرار رمز عبور را وارد کنید"
        // The repeat is compared with the trimmed password, so "abc123 " matches "abc123". An
        // empty repeat reports the emptiness message even when the password is also empty.
        cleanRepeat != cleanPass -> "رمز عبور و تکرار آن یکسان نیستند"
        else -> null
    }

    // register is called only when all five error states are null after this pass; otherwise the
    // messages stay on their fields and nothing is sent.
    if (listOf(nameError, phoneError, emailError, passwordError, repeatPasswordError).all { it.value == null }) {
        // The repeat value is not sent; name, phone, e-mail and password go in their cleaned form.
        authViewModel.register(cleanName, cleanPhone, cleanEmail, cleanPass)
    }
}
