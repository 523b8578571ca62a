package androidx.biometric

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** Test access to the biometric library: the device reports a successful authentication to the shown prompt. */
fun succeedBiometricPrompt(activity: FragmentActivity) {
    ViewModelProvider(activity)[BiometricViewModel::class.java].setAuthenticationResult(
        BiometricPrompt.AuthenticationResult(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
    )
}
