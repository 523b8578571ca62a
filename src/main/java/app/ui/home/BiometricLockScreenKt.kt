/*
 * Shows a full-screen lock that opens the system prompt for strong biometrics or the device
 * screen-lock credential, calls onAuthenticated on success, and calls onExit on back press. The
 * prompt is built only when the context resolves to a FragmentActivity. The prompt callbacks and
 * the launch effect write into one remembered message state, which the layout shows in red. The
 * prompt opens automatically once the capability check reports success, and a retry button that is
 * enabled only in that case clears the message and reopens the prompt.
 */
package app.ui.home

import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

@Composable
fun BiometricLockScreen(
    onAuthenticated: () -> Unit,
    onExit: () -> Unit,
) {
    val context = LocalContext.current
    // BiometricPrompt needs a FragmentActivity. If the safe cast yields null, biometricPrompt
    // below is also null, every authenticate call is skipped, and the screen shows only its text.
    val activity = context.findActivity() as? FragmentActivity
    // Null hides the red message row. The row is set by callback errors, failed attempts and an
    // unavailable capability check, and it is cleared on success and on retry.
    val message = remember { mutableStateOf<String?>(null) }
    // The main executor delivers the callbacks on the main thread, so their writes to the message
    // state happen on the UI thread.
    val executor = remember(context) { ContextCompat.getMainExecutor(context) }
    // This is remembered without keys, so the prompt texts and the authenticator set stay fixed
    // while this composable remains composed. No negative button is set, because the
    // device-credential option gives the user the alternative inside the system prompt.
    val promptInfo = remember {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("قفل امنیتی")
            .setSubtitle("برای دسترسی به اطلاعات مالی خود، هویت خود را تأیید کنید")
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            )
            .build()
    }
    // The prompt is rebuilt only when the activity changes. Its callback keeps the onAuthenticated
    // passed when it was built, so a new lambda passed on a later recomposition is not called
    // until the activity changes.
    val biometricPrompt = remember(activity) {
        activity?.let {
            BiometricPrompt(
                it,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Cancellation by the user or by the system gives one shared message, and
                        // the two lockout codes give fixed texts. Any other code shows the
                        // platform's errString as it is.
                        message.value = when (errorCode) {
                            BiometricPrompt.ERROR_USER_CANCELED,
                            BiometricPrompt.ERROR_CANCELED,
                            -> "احراز هویت لغو شد"
                            BiometricPrompt.ERROR_LOCKOUT ->
                                "تعداد تلاش‌های ناموفق زیاد است. کمی بعد دوباره امتحان کنید"
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT ->
                                "قفل بیومتریک موقتاً غیرفعال شده است. از رمز دستگاه استفاده کنید"
                            else -> errString.toString()
                        }
                    }

                    // This is called for a rejected attempt while the prompt stays open, so only
                    // the message changes here.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        message.value = "اثر انگشت یا چهره تأیید نشد؛ دوباره تلاش کنید"
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The message is cleared before control moves on, so no error remains if
                        // this screen is shown again.
                        message.value = null
                        onAuthenticated()
                    }
                },
            )
        }
    }
    // The capability is checked once for each context. If enrollment changes while this screen
    // stays composed, the stored result does not update.
    val canAuthenticate = remember(context) {
        BiometricManager.from(context).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL,
        )
    }

    // The effect runs on first composition and again when either key changes, so the prompt opens
    // without a tap. Any result other than success, for example no enrolled biometrics, sets the
    // unavailable message instead.
    LaunchedEffect(biometricPrompt, canAuthenticate) {
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricPrompt?.authenticate(promptInfo)
        } else {
            message.value = "احراز هویت بیومتریک یا رمز صفحه‌قفل دستگاه در دسترس نیست"
        }
    }

    // Back presses are handed to onExit instead of leaving this screen.
    BackHandler(onBack = onExit)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(0xFFF5F7FB),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                tint = Color(0xFF661FFF),
                modifier = Modifier.size(80.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "قفل امنیتی فعال است",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF1B1B1F),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "برای ورود به برنامه، اثر انگشت، چهره یا رمز دستگاه را تأیید کنید",
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                color = Color.Gray,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
            // The spacer and the red text are added only while a message is set.
            message.value?.let {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = it,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    color = Color.Red,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The button uses the same capability check as the automatic launch. The handler
            // clears the old message first, so the previous error disappears before the prompt
            // reopens.
            Button(
                enabled = canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF661FFF)),
                onClick = {
                    message.value = null
                    biometricPrompt?.authenticate(promptInfo)
                },
            ) {
                Text(
                    text = "تلاش دوباره",
                    color = Color(0xFF111318),
                )
            }
        }
    }
}
