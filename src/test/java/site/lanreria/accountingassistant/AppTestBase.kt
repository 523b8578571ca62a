package site.lanreria.accountingassistant

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.R
import app.auth.AuthStore
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import loan.repository.AuthRepository
import modules.ApiServiceModule
import modules.HttpClientModule
import modules.PreferencesModule
import modules.RetrofitModule
import network.AuthInterceptor
import subscription.SubscriptionManager
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.robolectric.util.ReflectionHelpers
import server.StandInServer
import site.lanreria.accountingassistant.database.AppDatabase

/**
 * Runs the app as a user would here: the stand-in server on the port of `api_base_url`, WorkManager
 * on a synchronous test executor, and MainActivity started through the real AccountingApp and its
 * Hilt graph. The splash counts ten seconds of wall-clock time.
 */
abstract class AppTestBase {
    protected val app: AccountingApp = ApplicationProvider.getApplicationContext()
    protected val server = StandInServer.start(Uri.parse(app.getString(R.string.api_base_url)).port)

    @get:Rule val compose = createEmptyComposeRule()

    protected lateinit var scenario: ActivityScenario<MainActivity>

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // AndroidViewModelFactory keeps the first Application it is given in a static; each test has a new one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
    }

    @After fun stopApp() {
        if (::scenario.isInitialized) scenario.close()
        server.close()
        AppDatabase.getDatabase(app).close()
        WorkManagerTestInitHelper.closeWorkDatabase()
    }

    protected fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    protected fun waitFor(text: String, timeoutMs: Long = 30_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for [condition], letting the app's main-thread work run between checks. */
    protected fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    protected fun toast(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    protected fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Types into the text fields of the screen, in their order. */
    protected fun fill(vararg values: String) = values.forEachIndexed { i, v ->
        compose.onAllNodes(hasSetTextAction())[i].performTextInput(v)
    }

    /** Starts the app and registers [name] on the register screen, then signs in on the login screen, as a new user would. */
    protected fun registerAndSignInThroughTheApp(name: String, email: String) {
        launch()
        waitFor("ایجاد حساب")
        click("ایجاد حساب")
        waitFor("تکرار رمز عبور")
        fill(name, "09120000000", email, "secret1", "secret1")
        compose.onNodeWithText("ثبت\u200cنام").performScrollTo().performClick()
        until { !shows("تکرار رمز عبور") }
        fill(email, "secret1")
        click("ورود")
    }

    /**
     * Registers and signs in a user through the app's own AuthRepository against the stand-in server;
     * with [premium], a purchase token of its own sent straight to the stand-in server, with no store
     * purchase. Returns the user's id.
     */
    protected fun signIn(premium: Boolean = false): Int = runBlocking {
        val store = AuthStore(app)
        val client = HttpClientModule.provideHttpClient(AuthInterceptor(store), PreferencesModule.provideLoggingInterceptor())
        val api = ApiServiceModule.provideApiService(RetrofitModule.provideRetrofit(app, client))
        val repository = AuthRepository(api, store, SubscriptionManager(app, store))
        repository.register("Sara", "09120000000", "sara@example.com", "secret1").last()
        repository.login("sara@example.com", "secret1").last()
        if (premium) repository.verifyPurchase("purchase-1", "premium_monthly").last()
        store.getUserId()
    }

    /** Opens the drawer, unless it is open already, and taps [item]. */
    protected fun drawer(item: String) {
        if (!compose.onNodeWithText(item).isDisplayed()) compose.onNodeWithContentDescription("باز کردن منو").performClick()
        compose.onNodeWithText(item).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /**
     * The next activity the app started with [action], passing over others (the notification permission
     * request comes first); the main looper runs while it waits, as work on the IO dispatcher may come first.
     */
    protected fun started(action: String): Intent {
        var intent: Intent? = null
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            while (intent?.action != action) intent = shadowOf(app).nextStartedActivity ?: break
            intent?.action == action
        }
        return intent!!
    }

    /** The details screen's more-options button has no label: it is the clickable on the title's row furthest left (RTL). */
    protected fun moreOptions() {
        val row = compose.onNodeWithText("جزئیات وام").fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.center.y in row.top..row.bottom }
            .minBy { it.value.boundsInRoot.left }.index].performClick()
    }

    protected fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
}
