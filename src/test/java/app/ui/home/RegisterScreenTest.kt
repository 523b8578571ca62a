/*
 * Drives RegisterScreen with a real AuthViewModel whose ApiService records and throws on every
 * call, showing that validation stops a bad form before any request. An empty submit shows one
 * required-field error per field. A second submit with filled but invalid values replaces those
 * with format and match errors, and the view model stays Idle.
 */
package app.ui.home

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.auth.AuthStore
import app.auth2.AuthState
import app.auth2.AuthViewModel
import java.lang.reflect.Proxy
import loan.repository.AuthRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class RegisterScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun fieldErrorsShowAndNothingIsSentToTheServer() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val serverCalls = mutableListOf<String>()
        // The dynamic proxy implements every ApiService method by recording its name and throwing.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            serverCalls += method.name
            throw IllegalStateException("no server call expected")
        } as ApiService
        val store = AuthStore(context)
        val subscriptionManager = SubscriptionManager(context, store)
        val viewModel = AuthViewModel(AuthRepository(api, store, subscriptionManager), subscriptionManager)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { RegisterScreen({}, {}, viewModel) }

        // The label holds a zero-width non-joiner, so the text must match it exactly. Scrolling
        // first brings the button into view.
        compose.onNodeWithText("ثبت\u200cنام").performScrollTo().performClick()
        compose.onNodeWithText("نام را وارد کنید").assertExists()
        compose.onNodeWithText("شماره تلفن را وارد کنید").assertExists()
        compose.onNodeWithText("ایمیل را وارد کنید").assertExists()
        compose.onNodeWithText("رمز عبور را وارد کنید").assertExists()
        compose.onNodeWithText("تکرار رمز عبور را وارد کنید").assertExists()

        // Name and phone are filled. The email, a five-character password and a repeat that
        // differs from it are each meant to fail one rule.
        compose.onNodeWithText("نام").performScrollTo().performTextInput("Ali")
        compose.onNodeWithText("تلفن").performScrollTo().performTextInput("0912")
        compose.onNodeWithText("ایمیل").performScrollTo().performTextInput("ali@example")
        compose.onNodeWithText("رمز عبور").performScrollTo().performTextInput("12345")
        compose.onNodeWithText("تکرار رمز عبور").performScrollTo().performTextInput("123456")
        compose.onNodeWithText("ثبت\u200cنام").performScrollTo().performClick()
        // A filled name clears its required error on the next submit.
        compose.onNodeWithText("نام را وارد کنید").assertDoesNotExist()
        compose.onNodeWithText("ایمیل نامعتبر است").assertExists()
        compose.onNodeWithText("رمز عبور باید حداقل ۶ کاراکتر باشد").assertExists()
        compose.onNodeWithText("رمز عبور و تکرار آن یکسان نیستند").assertExists()

        // No proxy method was called, and the state is still Idle.
        assertEquals(emptyList<String>(), serverCalls)
        assertEquals(AuthState.Idle, viewModel.uiState.value)
    }
}
