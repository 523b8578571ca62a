package app.ui.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompiledFormRenderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun layoutOf(text: String): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config.getOrNull(SemanticsActions.GetTextLayoutResult)!!.action!!(results)
        return results.single()
    }

    @Test
    fun compiledFormPiecesShowWhatTheirArgumentsSay() {
        var muted = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                muted = MaterialTheme.colorScheme.onSurfaceVariant
                Column {
                    HomeScreenSingletons.logoutText(currentComposer, 0)
                    LoanDetailsComposables.rtlProviderLambda(currentComposer, 0)
                    Row { LoanDetailsComposables.cancelButtonLabelLambda(this, currentComposer, 0) }
                    OutlinedCard { EmptyInstallmentsContent(mutableStateOf("ALL"), mutableStateOf(" ")).l(this, currentComposer, 0) }
                }
            }
        }
        rule.waitForIdle()

        val logout = layoutOf("خروج از حساب کاربری").layoutInput.style
        assertEquals(FontWeight.Bold, logout.fontWeight)
        assertEquals(TextAlign.Right, logout.textAlign)
        val title = layoutOf("جزئیات وام").layoutInput
        assertEquals(19.sp, title.style.fontSize)
        assertEquals(FontWeight.Bold, title.style.fontWeight)
        assertEquals(LayoutDirection.Rtl, title.layoutDirection)
        val cancel = layoutOf("لغو").layoutInput.style
        assertEquals(Color.Red, cancel.color)
        assertEquals(FontWeight.Bold, cancel.fontWeight)
        // No filter and a blank search: the loan has no installments yet; laid out in the inlined Box.
        val empty = layoutOf("برای این وام هنوز هیچ قسطی ثبت نشده است").layoutInput.style
        assertEquals(muted, empty.color)
        assertEquals(TextAlign.Center, empty.textAlign)
    }
}
