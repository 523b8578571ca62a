package app.ui.home

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.auth2.LoanViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loan.repository.InstallmentRepository
import loan.repository.LoanRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import site.lanreria.accountingassistant.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
class AddLoanScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun fieldErrorsShowAndNothingIsSaved() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val db = AppDatabase.getDatabase(context)
        val auth = AuthStore(context)
        auth.saveSession("token7", 7, "u7", "u7@example.com", 0, null)
        val loans = LoanRepository(context, db, db.loanDao(), db.installmentDao(), auth)
        val viewModel = LoanViewModel(loans, InstallmentRepository(db.installmentDao(), auth), auth)
        var saved = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AddLoanScreen(viewModel, {}, { saved++ }) }

        compose.onNodeWithText("تعداد اقساط").performTextReplacement("0")
        compose.onNodeWithText("ثبت وام و تولید اقساط").performScrollTo().performClick()
        compose.onNodeWithText("عنوان وام را وارد کنید").assertExists()
        compose.onNodeWithText("نام مشتری را وارد کنید").assertExists()
        compose.onNodeWithText("مبلغ معتبر وارد کنید").assertExists()
        compose.onNodeWithText("تعداد اقساط باید بیشتر از ۰ باشد").assertExists()
        compose.waitForIdle()
        assertEquals(0, saved)
        assertEquals(0, runBlocking { loans.observeLoans().first() }.size)
        db.close()
    }
}
