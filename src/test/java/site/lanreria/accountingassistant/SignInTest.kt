/*
 * Covers account flows through the login screens and the premium purchase. The first test
 * registers, rejects a duplicate email and a wrong password, signs in, and survives a restart with
 * a stored session. It then signs out. The second test creates the account through AuthRepository
 * without any UI. It then buys premium twice: first with no paid answer queued in StoreBilling,
 * then with one. SharedPreferences and AuthStore are read directly to check the stored session,
 * the user name and the subscription expiry.
 */
package site.lanreria.accountingassistant

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.auth.AuthStore
import billing.StoreBilling
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import loan.repository.AuthRepository
import modules.ApiServiceModule
import modules.RetrofitModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTestBase() {
    private val store = AuthStore(app)
    private val authPrefs = app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE)

    /**
     * The five fields are filled in order: name, phone, email, password and its repetition.
     */
    private fun register(email: String) {
        click("ایجاد حساب")
        waitFor("حساب کاربری دارید")
        fill("Ali", "0912", email, "secret1", "secret1")
        compose.onNodeWithText("ثبت\u200cنام").performScrollTo().performClick()
    }

    @Test fun newUserRegistersSignsInStaysSignedInAfterARestartAndSignsOut() {
        launch()
        waitFor("حساب کاربری ندارید")
        register("ali@example.com")
        toast("ثبت\u200cنام با موفقیت انجام شد")
        waitFor("حساب کاربری ندارید")
        // The address differs only by a leading space and letter case. The already-registered
        // toast is expected, so neither may make it a new account.
        register(" ALI@example.com")
        toast("این ایمیل قبلاً ثبت شده است.")
        compose.onNodeWithText("ورود").performScrollTo().performClick()

        waitFor("حساب کاربری ندارید")
        fill("ali@example.com", "wrong12")
        click("ورود")
        toast("ایمیل یا رمز عبور اشتباه است.")
        assertFalse(store.isLoggedIn())
        // The second editable field holds the password. Replacing only it keeps the email typed
        // earlier.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret1")
        click("ورود")
        waitFor("خوش آمدید")
        assertTrue(store.isLoggedIn())

        // Restart with the stored session: splash, then home, and the token check (only its answer
        // rewrites the stored user name) reaches the server.
        authPrefs.edit().putString("user_name", "stale").commit()
        scenario.close()
        launch()
        waitFor("خوش آمدید")
        // Only the server's answer to the token check can bring the name back, so polling for it
        // shows that the check ran after the restart.
        until { authPrefs.getString("user_name", null) == "Ali" }

        drawer("خروج از حساب")
        click("خروج")
        waitFor("حساب کاربری ندارید")
        until { !store.isLoggedIn() }
        // After sign-out the stored user id reads back as -1.
        assertEquals(-1, store.getUserId())
    }

    @Test fun premiumStaysOffWhileTheStoreAnswersUnpaidAndTurnsOnWhenThePaidPurchaseIsVerified() {
        // The repository is built from the app's own Retrofit and ApiService modules with a plain
        // OkHttpClient, so register and login reach the same server the UI uses. .last() waits for
        // each flow's final emission.
        val repository = AuthRepository(
            ApiServiceModule.provideApiService(RetrofitModule.provideRetrofit(app, OkHttpClient())), store, SubscriptionManager(app, store)
        )
        runBlocking {
            repository.register("Ali", "0912", "ali@example.com", "secret1").last()
            repository.login("ali@example.com", "secret1").last()
        }
        launch()
        waitFor("خوش آمدید")
        drawer("خرید اشتراک ویژه")
        waitFor("اشتراک ویژه فعال نیست")
        click("فعال\u200cسازی اشتراک ویژه")
        // No paid answer is queued, so the purchase is cancelled and the expiry stays null.
        toast("خرید لغو شد.")
        assertTrue(shows("اشتراک ویژه فعال نیست"))
        assertEquals(null, store.getSubscriptionExpiresAt())

        StoreBilling.answerNextPurchasePaid()
        click("فعال\u200cسازی اشتراک ویژه")
        toast("اشتراک ویژه شما با موفقیت در سیستم فعال شد.")
        waitFor("اشتراک ویژه شما فعال است")
        assertTrue(store.isSubscriptionActive() && store.getSubscriptionExpiresAt() != null)
    }
}
