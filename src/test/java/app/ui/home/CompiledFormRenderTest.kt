/*
 * Composes several standalone pieces of app.ui.home (HomeScreenSingletons, LoanDetailsComposables,
 * BiometricLockSingletons and the empty-installments card) in one activity under the default
 * MaterialTheme. It then finds each piece's text and checks the style it was laid out with. The
 * theme's muted color and body style are captured during composition, so the checks compare
 * against the theme actually in use.
 */
package app.ui.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.OutlinedCard
import compose.rememberComposableLambda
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

    /**
     * Runs the node's GetTextLayoutResult semantics action, which appends its layout to the list.
     * The !! fail if the node has no such action, and single demands exactly one layout.
     */
    private fun layoutOf(text: String): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config.getOrNull(SemanticsActions.GetTextLayoutResult)!!.action!!(results)
        return results.single()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun compiledFormPiecesShowWhatTheirArgumentsSay() {
        var muted = Color.Unspecified
        var body = TextStyle.Default
        // A real activity gives setContent a lifecycle, and the empty compose rule then finds
        // whatever that content shows.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                muted = MaterialTheme.colorScheme.onSurfaceVariant
                body = MaterialTheme.typography.bodyLarge
                Column {
                    HomeScreenSingletons.logoutText(currentComposer, 0)
                    LoanDetailsComposables.rtlProviderLambda(currentComposer, 0)
                    // The label lambda takes a RowScope receiver, so it is called from inside a
                    // Row.
                    Row { LoanDetailsComposables.cancelButtonLabelLambda(this, currentComposer, 0) }
                    Row { BiometricLockSingletons.biometricLockContent(this, currentComposer, 0) }
                    // as LoanDetailsContent shows its empty-list card
                    val empty = EmptyInstallmentsContent(mutableStateOf("ALL"), mutableStateOf(" "))
                    // OutlinedCard gets its content as a lambda built around the empty-state
                    // object, with the current composer passed explicitly.
                    OutlinedCard(Modifier, RoundedCornerShape(16.dp), null, null, null, rememberComposableLambda(725380834, true, empty, currentComposer, 54) as (Any?, Composer, Int) -> Unit, currentComposer, 196614, 28)
                }
            }
        }
        // Waits until composition and layout settle before any layout result is read.
        rule.waitForIdle()

        val logout = layoutOf("خروج از حساب کاربری").layoutInput.style
        assertEquals(FontWeight.Bold, logout.fontWeight)
        assertEquals(TextAlign.Right, logout.textAlign)
        val title = layoutOf("جزئیات وام").layoutInput
        assertEquals(19.sp, title.style.fontSize)
        assertEquals(FontWeight.Bold, title.style.fontWeight)
        // The title is laid out right to left, from the provider in rtlProviderLambda.
        assertEquals(LayoutDirection.Rtl, title.layoutDirection)
        val cancel = layoutOf("لغو").layoutInput.style
        assertEquals(Color.Red, cancel.color)
        assertEquals(FontWeight.Bold, cancel.fontWeight)
        // every argument after the text defaulted: the theme's text style
        assertEquals(body.fontSize, layoutOf("تلاش مجدد").layoutInput.style.fontSize)
        // No filter and a blank search: the loan has no installments yet (laid out by the inlined Box).
        val empty = layoutOf("برای این وام هنوز هیچ قسطی ثبت نشده است").layoutInput.style
        // The empty message uses the captured onSurfaceVariant color and centered text.
        assertEquals(muted, empty.color)
        assertEquals(TextAlign.Center, empty.textAlign)
    }
}
