/*
 * TEST STAND-IN for the device-only PDF writer: Robolectric has none of android.graphics.pdf.PdfDocument's
 * natives. Used through @Config(shadows = [ShadowPdfDocument::class]), it hands each page a canvas that
 * keeps the text drawn on it, and writeTo writes "pages: N" and then, a line per page, the text drawn on it.
 */
package reports

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<TextCanvas>()

    private class TextCanvas(width: Int, height: Int) : Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) {
        val texts = mutableListOf<String>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) { texts += text.substring(start, end) }
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { texts += text.substring(start, end) }
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) { texts += String(text, index, count) }
        override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts += String(text, index, count) }
        override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts += text.substring(start, end) }
    }

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(
        PdfDocument.Page::class.java,
        from(Canvas::class.java, TextCanvas(info.pageWidth, info.pageHeight).also { pages += it }),
        from(PdfDocument.PageInfo::class.java, info)
    )

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    protected fun writeTo(out: OutputStream) {
        out.write((listOf("pages: ${pages.size}") + pages.map { it.texts.joinToString("") }).joinToString("\n").toByteArray())
    }
}
