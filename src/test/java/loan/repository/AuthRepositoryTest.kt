/*
 * Runs AuthRepository against the local server that StandInServer starts on the port of the
 * api_base_url resource, built with the same Retrofit, OkHttp client, AuthInterceptor and
 * AuthStore the app uses, so a token saved at login goes out on later calls. Each repository call
 * returns a flow of SubscriptionState; the tests collect it to its final state and then read the
 * session back from AuthStore and premium status from SubscriptionManager. View-model and billing
 * callbacks arrive on the main looper, so those tests pump it and poll until a callback's variable
 * changes. Each test gets new fields and its own server, closed afterwards.
 */
package loan.repository

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.R
import app.auth.AuthStore
import app.auth2.AuthState
import app.auth2.AuthViewModel
import app.ui.home.LoginFormContent
import billing.StoreBilling
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import modules.ApiServiceModule
import modules.HttpClientModule
import modules.PreferencesModule
import modules.RetrofitModule
import network.AuthInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import subscription.PurchaseManager
import subscription.SubscriptionManager
import subscription.SubscriptionState

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started in a field initializer, so the server is listening before any test body runs and is
     * closed by stopServer after it.
     */
    private val server = StandInServer.start(Uri.parse(context.getString(R.string.api_base_url)).port)
    private val authStore = AuthStore(context)
    private val subscriptionManager = SubscriptionManager(context, authStore)
    /**
     * AuthInterceptor reads from the same authStore that the repository writes, so a login here
     * makes verifyToken and verifyPurchase authenticated.
     */
    private val api = ApiServiceModule.provideApiService(RetrofitModule.provideRetrofit(context,
        HttpClientModule.provideHttpClient(AuthInterceptor(authStore), PreferencesModule.provideLoggingInterceptor())))
    private val repository = AuthRepository(api, authStore, subscriptionManager)

    @After fun stopServer() = server.close()

    /**
     * Collects the whole flow and keeps only its final emission, so any earlier loading state is
     * skipped; a flow that emits nothing makes last() throw.
     */
    private fun <T> result(flow: Flow<SubscriptionState<T>>) = runBlocking { flow.last() }

    /**
     * A result that is not an Error fails the test with a ClassCastException rather than an
     * assertion message.
     */
    private fun error(flow: Flow<SubscriptionState<*>>) = (result(flow) as SubscriptionState.Error).message

    /**
     * Polls for at most 500 rounds of about 10 ms each, running queued main-looper work every
     * round; on timeout it returns quietly and the caller's assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test fun registerSignInVerifyTokenAndSignOut() {
        assertTrue(result(repository.register("Ali", "0912", "ali@example.com", "secret1")) is SubscriptionState.Success)
        // The email differs from the first one only by a leading space and upper case, and it is
        // still refused as taken.
        assertEquals("این ایمیل قبلاً ثبت شده است.", error(repository.register("Reza", "0935", " ALI@example.com", "other12")))
        assertEquals("ایمیل یا رمز عبور اشتباه است.", error(repository.login("ali@example.com", "wrong12")))
        assertFalse(repository.isLoggedIn())

        // Mixed case and a trailing space still match the account registered in lower case.
        val signedIn = result(repository.login("Ali@Example.com ", "secret1")) as SubscriptionState.Success
        assertTrue(repository.isLoggedIn())
        assertEquals(signedIn.data.data!!.user!!.id, authStore.getUserId())
        assertTrue(result(repository.verifyToken()) is SubscriptionState.Success)

        // Kept so it can be put back after logout, to check that the server no longer accepts it.
        val token = authStore.getToken()!!
        assertTrue(runBlocking { repository.logout() } is SubscriptionState.Success)
        assertFalse(repository.isLoggedIn())
        // After logout AuthStore reports -1 as the user id.
        assertEquals(-1, authStore.getUserId())
        authStore.setToken(token)
        // Refused although the token is stored locally again, so logout also invalidated it on the
        // server.
        assertEquals("توکن نامعتبر است.", error(repository.verifyToken()))
    }

    @Test fun purchaseIsUnpaidUntilTheStoreSaysPaidThenTheServerTurnsPremiumOnOnce() {
        val viewModel = AuthViewModel(repository, subscriptionManager)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val purchases = PurchaseManager(context, subscriptionManager)
        result(repository.register("Ali", "0912", "ali@example.com", "secret1"))
        result(repository.login("ali@example.com", "secret1"))

        var token: String? = null
        var storeError: String? = null
        purchases.launchPurchaseFlow(activity, { token = it }, { storeError = it })
        // The first launch has no paid answer queued, so only the error callback fires and no
        // token is produced.
        idleUntil { storeError != null }
        assertEquals(null, token)
        StoreBilling.answerNextPurchasePaid()
        purchases.launchPurchaseFlow(activity, { token = it }, { storeError = it })
        idleUntil { token != null }
        // Holding a store token does not make the user premium; only the server verification below
        // does.
        assertFalse(subscriptionManager.isPremium.value)

        var verified = false
        viewModel.verifyPurchase(token!!, PurchaseManager.PRODUCT_ID, { verified = it.success == true }, {})
        idleUntil { verified }
        assertTrue(verified && subscriptionManager.isPremium.value)
        var stillPremium = false
        // Waits until onSuccess reports true, which shows the premium state survives a refresh
        // from the server.
        viewModel.refreshSubscriptionStatus(onSuccess = { stillPremium = it })
        idleUntil { stillPremium }
        assertTrue(stillPremium)

        // Another user cannot reuse the token, and an empty token is refused.
        result(repository.register("Reza", "0935", "reza@example.com", "secret2"))
        result(repository.login("reza@example.com", "secret2"))
        // The same token sent by a second account is refused, because it is already bound to the
        // first one.
        assertEquals("این خرید قبلاً برای حساب دیگری ثبت شده است.", error(repository.verifyPurchase(token!!, "premium_monthly")))
        // A token of a single space counts as empty.
        assertEquals("توکن خرید خالی است.", error(repository.verifyPurchase(" ", "premium_monthly")))
        // The second account never verified a purchase, so premium is off once it is signed in.
        assertFalse(subscriptionManager.isPremium.value)
        purchases.release()
    }

    /**
     * " 12345 " is seven characters but only five once trimmed, so it fails the six-character
     * minimum; "ali@example" fails the email check while "secret1" passes.
     */
    @Test fun loginFormRejectsBadFieldsWithoutCallingTheServer() {
        val viewModel = AuthViewModel(repository, subscriptionManager)
        val email = mutableStateOf("")
        val password = mutableStateOf(" 12345 ")
        val emailError = mutableStateOf<String?>(null)
        val passwordError = mutableStateOf<String?>(null)
        LoginFormContent.onLoginClick(viewModel, email, password, emailError, passwordError)
        assertEquals("ایمیل را وارد کنید", emailError.value)
        assertEquals("رمز عبور باید حداقل ۶ کاراکتر باشد", passwordError.value)
        email.value = "ali@example"
        password.value = "secret1"
        LoginFormContent.onLoginClick(viewModel, email, password, emailError, passwordError)
        assertEquals("ایمیل نامعتبر است", emailError.value)
        assertEquals(null, passwordError.value)
        shadowOf(Looper.getMainLooper()).idle()
        // uiState is still Idle after the looper runs, so no login request was started.
        assertEquals(AuthState.Idle, viewModel.uiState.value)
    }

    /**
     * Moves the last verification time 11 minutes into the past, so the next refresh or status
     * update does not count the stored status as recently verified.
     */
    private fun lastVerifiedElevenMinutesAgo() = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit()
        .putLong("subscription_last_verified_at", System.currentTimeMillis() - 11 * 60_000L).commit()

    /**
     * An expiry in 2000 still reads as premium while the last verification is recent, and turns
     * premium off once it is older; with an expiry in 2999, updateStatus(1) and updateStatus(0)
     * set premium on and off.
     */
    @Test fun premiumFollowsTheStoredSubscriptionAndItsExpiry() {
        authStore.saveSubscription(1, "2000-01-01 00:00:00")
        subscriptionManager.refreshSubscription()
        assertTrue(subscriptionManager.isPremium.value)
        lastVerifiedElevenMinutesAgo()
        subscriptionManager.refreshSubscription()
        assertFalse(subscriptionManager.isPremium.value)

        authStore.saveSubscription(1, "2999-01-01 00:00:00")
        lastVerifiedElevenMinutesAgo()
        subscriptionManager.updateStatus(1)
        assertTrue(subscriptionManager.isPremium.value)
        subscriptionManager.updateStatus(0)
        assertFalse(subscriptionManager.isPremium.value)
    }
}
