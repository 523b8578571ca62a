package site.lanreria.accountingassistant

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: its name keeps it out of the test run). Starts the app as a
 * user would here: the stand-in server up, MainActivity through the real AccountingApp, the splash run
 * out; then prints what the screen shows and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun : AppTestBase() {
    @Test fun run() {
        launch()
        waitFor("دستیار حسابداری")
        println("---- splash ----\n" + compose.onNode(isRoot()).printToString(Int.MAX_VALUE))
        compose.waitUntil(30_000) { !shows("%") }
        compose.waitForIdle()
        println("---- screen ----\n" + compose.onNode(isRoot()).printToString(Int.MAX_VALUE))
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("picture: target/screen.png")
    }
}
