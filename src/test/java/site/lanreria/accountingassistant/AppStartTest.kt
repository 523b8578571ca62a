package site.lanreria.accountingassistant

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestBase() {
    @Test fun splashThenLoginWithoutASession() {
        launch()
        waitFor("ایجاد حساب")
    }
}
