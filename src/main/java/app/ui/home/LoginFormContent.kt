/*
 * Renders the login form from MutableState objects that the caller owns, so the form reads and
 * writes them but does not hold them itself. Each keystroke goes through a companion handler that
 * stores the text and clears that field's error. The button runs onLoginClick, which cleans and
 * validates both inputs, writes both error states, and calls AuthViewModel.login only if both
 * errors end up null. While isLoading is true, the fields, the button and the register link are
 * disabled, and the button shows a spinner instead of its label.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel

/**
 * isLoading is a plain Boolean fixed when LoginScreen builds the form, while the MutableState
 * parameters are owned by LoginScreen and changed in place by the handlers below, which is what
 * triggers recomposition.
 */
class LoginFormContent(
    private val padding: PaddingValues,
    private val isLoading: Boolean,
    private val email: MutableState<String>,
    private val emailError: MutableState<String?>,
    private val password: MutableState<String>,
    private val passwordError: MutableState<String?>,
    private val authViewModel: AuthViewModel,
    private val passwordVisible: MutableState<Boolean>,
    private val onNavigateToRegister: () -> Unit
) {

    @Composable
    fun LoginForm() {
        // The Scaffold padding sits outside the scroll modifier and the 24.dp side padding inside
        // it, so scrolled content stays within the Scaffold area and keeps its side margins.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))

            Text(
                text = "دستیار حسابداری",
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF661FFF)
            )

            Spacer(modifier = Modifier.height(40.dp))

            // The field shows the current email state, and every edit goes through onEmailChanged,
            // which also clears the error, so a message from a failed submit disappears on the
            // next keystroke.
            OutlinedTextField(
                value = getEmail(email),
                onValueChange = { value -> onEmailChanged(email, emailError, value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                textStyle = TextStyle(textAlign = TextAlign.Right),
                label = { Text("ایمیل") },
                leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
                supportingText = {
                    if (getEmailError(emailError) != null) {
                        Text(
                            text = getEmailError(emailError)!!,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Right
                        )
                    }
                },
                isError = getEmailError(emailError) != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Works like the email field, plus a toggle: the trailing button flips
            // passwordVisible, and that single state decides both the icon and whether
            // PasswordVisualTransformation masks the text.
            OutlinedTextField(
                value = getPassword(password),
                onValueChange = { value -> onPasswordChanged(password, passwordError, value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                textStyle = TextStyle(textAlign = TextAlign.Right),
                label = { Text("رمز عبور") },
                leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { setPasswordVisible(passwordVisible, !isPasswordVisible(passwordVisible)) }) {
                        // Shows Visibility while the text is revealed and VisibilityOff while it
                        // is masked; it starts masked because createPasswordVisibleState begins at
                        // false.
                        Icon(
                            if (isPasswordVisible(passwordVisible)) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null
                        )
                    }
                },
                supportingText = {
                    if (getPasswordError(passwordError) != null) {
                        Text(
                            text = getPasswordError(passwordError)!!,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Right
                        )
                    }
                },
                isError = getPasswordError(passwordError) != null,
                visualTransformation = if (isPasswordVisible(passwordVisible)) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Validation runs only here, on submit, not while typing; disabling the button while
            // isLoading holds stops further clicks from calling login while a request is in
            // progress.
            Button(
                onClick = { onLoginClick(authViewModel, email, password, emailError, passwordError) },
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
                    Text("ورود", color = Color.White, fontSize = 18.sp)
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
                    text = "حساب کاربری ندارید؟ ",
                    color = Color.Gray
                )
                // Disabled during loading, so navigation to registration cannot start in the
                // middle of a login attempt.
                Text(
                    text = "ایجاد حساب",
                    color = Color(0xFF661FFF),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable(enabled = !isLoading) {
                        onRegisterClick(onNavigateToRegister)
                    }
                )
            }
        }
    }

    /**
     * The handlers take every state they touch as parameters instead of using the instance fields,
     * so they hold no state of their own.
     */
    companion object {
        /**
         * Stores the raw text, untrimmed and with its case kept, and then clears the field's
         * error.
         */
        fun onEmailChanged(email: MutableState<String>, emailError: MutableState<String?>, value: String) {
            setEmail(email, value)
            setEmailError(emailError, null)
        }

        fun onPasswordChanged(password: MutableState<String>, passwordError: MutableState<String?>, value: String) {
            setPassword(password, value)
            setPasswordError(passwordError, null)
        }

        fun onLoginClick(
            authViewModel: AuthViewModel,
            email: MutableState<String>,
            password: MutableState<String>,
            emailError: MutableState<String?>,
            passwordError: MutableState<String?>
        ) {
            val cleanEmail = getEmail(email).trim().lowercase()
            // Trimmed but not lowercased, so ' abc12 ' is checked as 'abc12', which has five
            // characters and fails the length rule, while ' abc123 ' passes and is sent without
            // the spaces.
            val cleanPass = getPassword(password).trim()

            // The empty check comes first, so a blank field gets the missing-value message rather
            // than the format message. The format test matches the whole string against Android's
            // Patterns.EMAIL_ADDRESS.
            setEmailError(emailError, when {
                cleanEmail.isEmpty() -> "ایمیل را وارد کنید"
                !android.util.Patterns.EMAIL_ADDRESS.matcher(cleanEmail).matches() -> "ایمیل نامعتبر است"
                else -> null
            })
            // length counts the UTF-16 characters of the trimmed text, so '12345' is rejected and
            // '123456' passes; a null result clears any earlier message.
            setPasswordError(passwordError, when {
                cleanPass.isEmpty() -> "رمز عبور را وارد کنید"
                cleanPass.length < 6 -> "رمز عبور باید حداقل ۶ کاراکتر باشد"
                else -> null
            })

            // Both errors are assigned before this test, so a submit with two bad fields marks
            // both at once instead of stopping at the first.
            if (getEmailError(emailError) == null && getPasswordError(passwordError) == null) {
                authViewModel.login(cleanEmail, cleanPass)
            }
        }

        /**
         * Calls the navigation callback without checking the loading state; the link's clickable
         * guard is what blocks it during loading.
         */
        fun onRegisterClick(onNavigateToRegister: () -> Unit) {
            onNavigateToRegister()
        }
    }
}
