/*
 * Starts MainActivity through AppTestBase and checks the first screen shown. Without a saved
 * session, the splash gives way to the login screen with its create-account entry. With
 * biometric_enabled set in app_prefs and the shadows reporting a secure device that can
 * authenticate, the lock screen appears instead, and only a successful biometric prompt reveals
 * the app's title.
 */
package site.lanreria.accountingassistant

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.biometric.succeedBiometricPrompt
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestBase() {
    @Test fun splashThenLoginWithoutASession() {
        launch()
        waitFor("ایجاد حساب")
    }

    @Test fun biometricLockShowsAndUnlocksThroughThePrompt() {
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("biometric_enabled", true).commit()
        // Both shadows and the preference are set before launch(), so the activity sees them from
        // its start.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        launch()
        waitFor("قفل امنیتی فعال است")
        // Completes the prompt the activity showed; the lock text must then be gone.
        scenario.onActivity { succeedBiometricPrompt(it) }
        waitFor("دستیار حسابداری")
        assertTrue(!shows("قفل امنیتی فعال است"))
    }
}
