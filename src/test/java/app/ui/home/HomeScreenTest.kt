package app.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.auth2.LoanViewModel
import app.auth2.SettingsViewModel
import loan.repository.InstallmentRepository
import loan.repository.LoanRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.lanreria.accountingassistant.database.AppDatabase
import subscription.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = AppDatabase.getDatabase(app)

    @After fun closeDatabase() = db.close()

    @Test fun drawerPremiumItemsOpenThePremiumScreenWithoutPremiumAndWorkWithIt() {
        val auth = AuthStore(app)
        auth.saveSession("token", 7, "Ali", "ali@example.com", 0, null)
        val subscriptionManager = SubscriptionManager(app, auth)
        val loanViewModel = LoanViewModel(
            LoanRepository(app, db, db.loanDao(), db.installmentDao(), auth),
            InstallmentRepository(db.installmentDao(), auth), auth
        )
        val prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        var premiumOpened = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HomeScreen(loanViewModel, SettingsViewModel(app), subscriptionManager, {}, {}, {}, {}, {}, { premiumOpened++ })
        }

        fun drawer(item: String) {
            compose.onNodeWithContentDescription("باز کردن منو").performClick()
            compose.onNodeWithText(item).performScrollTo().performClick()
            compose.waitForIdle()
        }
        drawer("تهیه نسخه پشتیبان")
        drawer("قفل اثر انگشت")
        assertEquals(2, premiumOpened)
        assertFalse(prefs.getBoolean("biometric_enabled", false))

        auth.saveSubscription(1, null)
        subscriptionManager.refreshSubscription()
        drawer("قفل اثر انگشت")
        assertTrue(prefs.getBoolean("biometric_enabled", false))
        // Backup proposes the backup file name (not "image/*"); restore picks any file type.
        drawer("تهیه نسخه پشتیبان")
        val backup = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, backup.action)
        assertTrue(backup.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("accounting_backup_\\d{8}_\\d{6}\\.db")))
        drawer("بازیابی نسخه پشتیبان")
        val restore = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "*/*", restore.action to restore.type)
        assertEquals(2, premiumOpened)
    }
}
